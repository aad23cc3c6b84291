/*
 * Binds ZhanfaInfo items into rows of the item_zhanfa layout for a RecyclerView. getItemView
 * inflates each row through data binding, so convert can fetch that binding back from the row view
 * and fill it.
 */
package cn.galvizo.acg.act.value.detail.zhanfa;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.strategy.ZhanfaInfo;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemZhanfaBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class ZhanFaAdapter extends BaseQuickAdapter<ZhanfaInfo, BaseViewHolder> {

	public ZhanFaAdapter(@Nullable List<ZhanfaInfo> data) {
		super(R.layout.item_zhanfa, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, ZhanfaInfo item) {
		ItemZhanfaBinding binding = DataBindingUtil.getBinding(helper.itemView);
		// The cover image is set by hand, while other fields come from the bound ZhanfaInfo.
		// executePendingBindings applies them now rather than on the next frame.
		binding.logoView.setImageURI(item.coverImg);
		binding.setZhanfaInfo(item);
		binding.executePendingBindings();

	}

	@Override
	protected View getItemView(int layoutResId, ViewGroup parent) {
		ViewDataBinding binding =
				DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
		// When the layout yields no data binding, row creation falls back to the library's plain
		// inflation.
		if (binding != null) {
			return binding.getRoot();
		}
		return super.getItemView(layoutResId, parent);
	}

}
