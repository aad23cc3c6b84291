/*
 * Adapter for a grouped goods list that renders three row kinds: group headers, goods rows and a
 * "more" footer under a group. Each row's view is inflated through data binding, so convert can
 * fetch that binding back and fill it. convert sets the title or goods item, registers child click
 * ids and hides dividers and backgrounds on the last rows. setItemExpanded turns a group's current
 * state into a collapse or expand call.
 */
package cn.galvizo.acg.act.market.business.hk.hgt;

import cn.galvizo.emstock.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.databinding.IncludeSectionMoreBinding;
import cn.galvizo.emstock.databinding.ItemAshareRecyclerviewNoFlagsBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class HgtAdapter extends BaseMultiItemQuickAdapter<ExpandableGoodsItem, BaseViewHolder> {

	public HgtAdapter(List<ExpandableGoodsItem> data) {
		super(data);
		// item types: 0 = group header, 1 = goods row, 3 = "more" footer
		addItemType(0, R.layout.include_section_more);
		addItemType(1, R.layout.item_ashare_recyclerview_no_flags);
		addItemType(3, R.layout.item_section_more);
	}

	@Override
	protected BaseViewHolder createBaseViewHolder(View view) {
		// Plain holder; the data binding travels with the inflated view and is read back in
		// convert.
		return new BaseViewHolder(view);
	}

	@Override
	protected void convert(BaseViewHolder helper, ExpandableGoodsItem item) {
		// The binding exists because getItemView inflates every row through DataBindingUtil.
		ViewDataBinding b = DataBindingUtil.getBinding(helper.getConvertView());

		switch (item.getItemType()) {
			case 0:
				b.setVariable(222, item.getTitle());
				helper.addOnClickListener(2131297339);
				helper.addOnClickListener(2131298283);
				helper.setImageResource(2131297340,
						item.isExpanded() ? ThemeUtil.getTheme().groupExpandedIcon : ThemeUtil.getTheme().groupCollapsedIcon);

				// getItemCount includes header views, so this is true only for the very last
				// adapter row.
				if (helper.getAdapterPosition() == getItemCount() - 1) {
					((IncludeSectionMoreBinding) b).dividerView.setVisibility(View.GONE);
				} else {
					((IncludeSectionMoreBinding) b).dividerView.setVisibility(View.VISIBLE);
				}
				break;
			case 1:
				b.setVariable(185, item);
				helper.addOnClickListener(2131297888);

				if (helper.getAdapterPosition() == getItemCount() - 1) {
					((ItemAshareRecyclerviewNoFlagsBinding) b).backgroundView.setVisibility(View.GONE);
				} else {
					// Adapter position minus header count is this row's data index, and +1 is the
					// next item; with one header, adapter position 5 reads data index 5.
					ExpandableGoodsItem target = getItem(helper.getAdapterPosition() - getHeaderLayoutCount() + 1);
					if (target != null) {
						// A goods row just above a footer loses its background, just like the last
						// row.
						if (target.getItemType() == 3) {
							((ItemAshareRecyclerviewNoFlagsBinding) b).backgroundView.setVisibility(View.GONE);
						} else {
							((ItemAshareRecyclerviewNoFlagsBinding) b).backgroundView.setVisibility(View.VISIBLE);
						}
					}
				}
				break;
			case 3:
				helper.addOnClickListener(2131297885);
				break;
		}

		// Applies the bound values now, so a recycled view never shows the previous item's values.
		b.executePendingBindings();
	}

	@Override
	protected View getItemView(int layoutResId, ViewGroup parent) {
		ViewDataBinding b = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
		return b.getRoot();
	}

	/**
	 * isExpanded is the group's current state, so true collapses and false expands; positions are
	 * data indexes, shifted by the header count for the adapter calls.
	 */
	public void setItemExpanded(int position, boolean isExpanded) {
		if (isExpanded) {
			int count = collapse(position + getHeaderLayoutCount(), false);
			// If nothing was collapsed or expanded, the flag is flipped by hand and every row is
			// redrawn so the header icon still changes.
			if (count == 0) {
				getData().get(position).setExpanded(false);
				notifyDataSetChanged();
			}
		} else {
			int count = expand(position + getHeaderLayoutCount(), false);
			if (count == 0) {
				getData().get(position).setExpanded(true);
				notifyDataSetChanged();
			}
		}
	}

}
