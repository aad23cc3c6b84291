/*
 * Feeds favorite rows to the fixed-header list. It reads straight from the list it was given, so
 * changes to that list show after notifyDataSetChanged. Each row is inflated once, set up with
 * bindRow, then rebound on every getView.
 */
package cn.galvizo.acg.act.fund.my;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemFixedheaderFundOptionListviewBinding;
import cn.galvizo.sky.libs.widget.BaseListAdapter;

import java.util.List;

public class FundOptionListAdapter extends BaseListAdapter {

	/**
	 * Pixel size of the x288 dimension resource, also used for the page header and for sizing in
	 * FundMyViewModel.
	 */
	public final static int columnWidth = ResUtil.getRDimensionPixelSize(R.dimen.x288);

	private List<FundOptionItem> items;

	private int columnIndex;

	public FundOptionListAdapter(List<FundOptionItem> items, int columnWidthNo, int columnIndex) {
		super(columnWidthNo);
		this.items = items;
		this.columnIndex = columnIndex;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			ItemFixedheaderFundOptionListviewBinding binding = DataBindingUtil.inflate(
					LayoutInflater.from(parent.getContext()),
					R.layout.item_fixedheader_fund_option_listview, parent, false);
			convertView = binding.getRoot();
			// bindRow runs only for newly inflated rows; recycled views keep that setup.
			bindRow(columnIndex, (ViewGroup) convertView);
		}

		ItemFixedheaderFundOptionListviewBinding binding = DataBindingUtil.getBinding(convertView);

		FundOptionItem item = getItem(position);
		binding.setListItem(item);
		binding.setGoods(item.getGoods());
		binding.setFundItem(item.fund);
		binding.setCellIndex(columnIndex);
		// Applies the bindings now, so the row shows this item's values before it is returned.
		binding.executePendingBindings();

		return convertView;
	}

	@Override
	public long getItemId(int position) {
		// Ids follow the position, so they change when rows are re-sorted.
		return position;
	}

	@Override
	public FundOptionItem getItem(int position) {
		return this.items.get(position);
	}


}
