/*
 * Binds each OptionEditItem to a draggable list row through data binding, and registers the row's
 * check and note buttons as child-click targets for the hosting page's listener.
 */
package cn.galvizo.acg.act.market.option;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.BaseDatabindingDraggableQuickAdapter;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class OptionGoodsEditAdapter extends BaseDatabindingDraggableQuickAdapter<OptionEditItem, BaseViewHolder> {
	public OptionGoodsEditAdapter(List<OptionEditItem> data)
	{
		super(R.layout.epage_option_goods_edit_listitem, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, OptionEditItem item)
	{
		helper.addOnClickListener(R.id.btn_check)
				.addOnClickListener(R.id.note_action);

		// The row view already carries a binding from the layout; executePendingBindings applies
		// the new bean at once so a recycled row never shows the previous item.
		ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
		binding.setVariable(BR.bean, item);
		binding.executePendingBindings();
	}
}
