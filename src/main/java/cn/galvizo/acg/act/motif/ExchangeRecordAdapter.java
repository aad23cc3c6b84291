/*
 * Binds each rebalancing record row with data binding. getItemView inflates the row layout through
 * DataBindingUtil so a binding is attached to the view, and convert later gets that binding back
 * from the view and sets the record on it. If the inflation gives no binding, the base adapter's
 * own inflation is used instead.
 */
package cn.galvizo.acg.act.motif;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemGroupdetailExchangerecordBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 调仓记录
 */
public class ExchangeRecordAdapter extends BaseQuickAdapter<SectionGroupExchangeRecord, BaseViewHolder> {

	public ExchangeRecordAdapter(List<SectionGroupExchangeRecord> data) {
		super(R.layout.item_groupdetail_exchangerecord, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, SectionGroupExchangeRecord item) {
		ItemGroupdetailExchangerecordBinding binding = DataBindingUtil.getBinding(helper.itemView);
		binding.setExchangeRecord(item);
		// Applies the new record right away, so a recycled row does not show the previous record
		// until the next frame.
		binding.executePendingBindings();
	}

	@Override
	protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
		ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
		View view;
		// A layout without data binding makes inflate return null, so the base adapter builds the
		// view.
		if (binding == null) {
			view = super.getItemView(layoutResId, parent);
		} else {
			view = binding.getRoot();
		}
		return view;
	}
}
