/*
 * Renders message list rows with one layout per item type: 0 is a date header, 1, 2 and 3 are the
 * first, middle and last row of a day, and 4 is a day's only row. convert binds the item to every
 * row and the click listener to every row except date headers.
 */
package cn.galvizo.acg.act.kankan.msg;

import cn.galvizo.emstock.R;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.BaseDatabindingMultiItemQuickAdapter;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class KankanMsgAdapter extends BaseDatabindingMultiItemQuickAdapter<KankanMsgItem, BaseViewHolder> {
	private ItemClickListener listener;

	public KankanMsgAdapter(List<KankanMsgItem> data) {
		super(data);
		addItemType(0, R.layout.item_kankan_msg_date);
		addItemType(1, R.layout.item_kankan_msg_top);
		addItemType(2, R.layout.item_kankan_msg_center);
		addItemType(3, R.layout.item_kankan_msg_bottom);
		addItemType(4, R.layout.item_kankan_msg_single);
	}

	@Override
	protected void convert(@NonNull BaseViewHolder helper, KankanMsgItem item) {
		ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
		binding.setVariable(155, item);

		// Date headers (type 0) get no click listener, so only message rows respond to taps.
		if (item.getItemType() != 0) {
			binding.setVariable(176, listener);
		}

		// Applies the bound variables right away, so a recycled row shows its new item rather than
		// the previous one until the next frame.
		binding.executePendingBindings();
	}

	public void setItemClickListener(ItemClickListener listener) {
		this.listener = listener;
	}

	public interface ItemClickListener {
		void onItemClick(KankanMsgItem item);
	}
}
