/*
 * Renders the expandable groups list with two layouts, type 0 for group headers and type 1 for
 * goods rows. Both are inflated through data binding, so convert can bind each item by variable.
 * Header rows show the title and an arrow that follows the expanded flag, and they register the
 * arrow and name taps that XSBSubPage handles. toggleGroup folds or unfolds a group in response to
 * those taps.
 */
package cn.galvizo.acg.act.market.business.more;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.BR;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeSectionMoreBinding;
import cn.galvizo.emstock.databinding.ItemAshareRecyclerviewNoFlagsBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class XSBSubPageAdapter extends BaseMultiItemQuickAdapter<ExpandableGoodsItem, BaseViewHolder> {

    public XSBSubPageAdapter(List<ExpandableGoodsItem> data) {
        super(data);

        // These view type ids must match each item's itemType, and RankDataSource builds headers
        // as 0 and goods as 1.
        addItemType(0, R.layout.include_section_more);
        addItemType(1, R.layout.item_ashare_recyclerview_no_flags);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpandableGoodsItem item) {
        // Non-null only because getItemView inflates every row with DataBindingUtil.
        ViewDataBinding binding = DataBindingUtil.getBinding(helper.itemView);
        switch (helper.getItemViewType()) {
            case 0:
                helper.addOnClickListener(R.id.name_text_view);
                helper.addOnClickListener(R.id.img_expand);
                binding.setVariable(BR.sectionName, item.getTitle());
                // The arrow image follows isExpanded, so a change to the flag shows only after the
                // row is rebound.
                helper.setImageResource(R.id.img_expand_arrow, item.isExpanded() ? ThemeUtil.getTheme().expandedArrowRes : ThemeUtil.getTheme().T3);
                // Only the last adapter row hides its divider; other headers set it visible again
                // because views are recycled.
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    ((IncludeSectionMoreBinding) binding).dividerView.setVisibility(View.GONE);
                } else {
                    ((IncludeSectionMoreBinding) binding).dividerView.setVisibility(View.VISIBLE);
                }
                break;
            case 1:
                helper.addOnClickListener(R.id.root_view);
                binding.setVariable(BR.quoteList3, item);
                // Same last-row rule for goods rows, applied to the background view.
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    ((ItemAshareRecyclerviewNoFlagsBinding) binding).backgroundView.setVisibility(View.GONE);
                } else {
                    ((ItemAshareRecyclerviewNoFlagsBinding) binding).backgroundView.setVisibility(View.VISIBLE);
                }
                break;
        }

        // Applies the bindings now, not on a later frame, so the row shows this item's values when
        // it is measured and drawn.
        binding.executePendingBindings();
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return DataBindingUtil.inflate(this.mLayoutInflater,
                layoutResId,
                parent,
                false).getRoot();
    }

    //展开或收缩分组
    public void toggleGroup(int pos, boolean isExpanded) {
        // pos is a data index and isExpanded is the current state, so true means collapse; adding
        // getHeaderLayoutCount gives the adapter position.
        if (isExpanded) {
            //没有元素被收缩时，直接修改分组的展开标记并刷新
            int groupCount = collapse(pos + getHeaderLayoutCount(), false);
            // e.g. for a group whose reply held no goods, collapse removes 0 rows, so the flag is
            // set here and the full refresh redraws the arrow.
            if (groupCount == 0) {
                getData().get(pos).setExpanded(false);
                notifyDataSetChanged();
            }
        } else {
            //没有元素被展开时，直接修改分组的展开标记并刷新
            int groupCount = expand(pos + getHeaderLayoutCount(), false);

            // Same empty-group case in the expand direction.
            if (groupCount == 0) {
                getData().get(pos).setExpanded(true);
                notifyDataSetChanged();
            }
        }
    }
}
