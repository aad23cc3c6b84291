/*
 * Shows a group's detail list as mixed rows. Each row reports a type code, and the constructor
 * maps every code to a layout. getItemView inflates that layout through data binding so convert
 * can fetch the binding back from the row view. convert casts the row to the class for its view
 * type and binds it; blank and empty rows are inflated but get no data.
 */
package cn.galvizo.acg.act.motif;

import cn.galvizo.emstock.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.databinding.FooterGroupdetailListBinding;
import cn.galvizo.emstock.databinding.ItemGroupdetailContainsBinding;
import cn.galvizo.emstock.databinding.ItemGroupdetailExchangerecordBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class GroupDetailAdapter extends BaseMultiItemQuickAdapter<GroupDetailListSectionImpl, BaseViewHolder> {
	/**
	 * Codes returned by the rows' getItemType; each needs a layout registered in the constructor,
	 * and a type handled in convert must belong to the class convert casts to.
	 */
	static final int itemCode_contains_record = 1;
	static final int itemCode_exchange_record = 2;
	static final int itemCode_footer = 3;
	static final int itemCode_blank = 4;
	static final int itemCode_list_empty = 5;

	public GroupDetailAdapter(List<GroupDetailListSectionImpl> data) {
		super(data);

		addItemType(itemCode_contains_record, R.layout.item_groupdetail_contains);
		addItemType(itemCode_exchange_record, R.layout.item_groupdetail_exchangerecord);
		addItemType(itemCode_footer, 2131493214);
		addItemType(itemCode_blank, R.layout.item_groupdetail_blank_fill);
		addItemType(itemCode_list_empty, R.layout.item_groupdetail_empty);
	}

	@Override
	protected void convert(BaseViewHolder helper, GroupDetailListSectionImpl item) {
		// The casts below hold only while each row's getItemType agrees with its class;
		// executePendingBindings applies the values immediately instead of on the next frame.
		if (helper.getItemViewType() == itemCode_contains_record) {
			ItemGroupdetailContainsBinding binding = (ItemGroupdetailContainsBinding) DataBindingUtil.getBinding(helper.itemView);
			binding.setContainStock((SectionGroupContainStock) item);
			binding.executePendingBindings();

		} else if (helper.getItemViewType() == itemCode_exchange_record) {
			ItemGroupdetailExchangerecordBinding binding = (ItemGroupdetailExchangerecordBinding) DataBindingUtil.getBinding(helper.itemView);
			binding.setExchangeRecord((SectionGroupExchangeRecord) item);
			binding.executePendingBindings();

		} else if (helper.getItemViewType() == itemCode_footer) {
			FooterGroupdetailListBinding binding = (FooterGroupdetailListBinding) DataBindingUtil.getBinding(helper.itemView);
			binding.setFooter((SectionGroupFooter) item);
			binding.executePendingBindings();
		}
	}

	@Override
	protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
		// Inflating through DataBindingUtil ties the binding to the root view, which is what
		// DataBindingUtil.getBinding reads back in convert; a layout without binding markup yields
		// null and falls back to plain inflation.
		ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
		if (binding == null) {
			return super.getItemView(layoutResId, parent);
		}
		return binding.getRoot();
	}
}
