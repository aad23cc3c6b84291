/*
 * Binds a multi-type list of ExpandableGoodsItem rows through data binding: type 0 is a section
 * title with an expand arrow and a divider, type 3 a row with a more button, and type 1 a goods
 * quote row. getItemView inflates each layout with DataBindingUtil, so convert can fetch the
 * binding from the row view and set variables on it. setSectionExpanded toggles a section, and the
 * page's click handlers pass it the section's current expanded flag.
 */
package cn.galvizo.acg.act.market.business.hk;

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

/**
 * 港股
 */
public class HKAdapter extends BaseMultiItemQuickAdapter<ExpandableGoodsItem, BaseViewHolder> {

    /**
     * Maps each item type to its layout; a row whose type is not registered here has no layout to
     * inflate.
     */
    public HKAdapter(List<ExpandableGoodsItem> data) {
        super(data);
        addItemType(0, R.layout.include_section_more);
        addItemType(3, R.layout.item_ashare_edge);
        addItemType(1, R.layout.item_ashare_recyclerview_no_flags);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpandableGoodsItem item) {
        // This lookup relies on getItemView having created the row through
        // DataBindingUtil.inflate; a row inflated any other way would have no binding.
        ViewDataBinding itemBinding = DataBindingUtil.getBinding(helper.getConvertView());
        switch (item.getItemType()) {
            case 0:
                itemBinding.setVariable(BR.sectionName, item.getTitle());

                // Registers clicks on the arrow and the title so the page's child-click listener
                // receives them; the arrow image follows the item's expanded flag.
                helper.addOnClickListener(R.id.ic_more_right);
                helper.addOnClickListener(R.id.sectionName);
                helper.setImageResource(2131297340, item.isExpanded() ? ThemeUtil.getTheme().expandedArrowRes : ThemeUtil.getTheme().T3);

                // 最后一项不显示分隔线
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    ((IncludeSectionMoreBinding) itemBinding).dividerView.setVisibility(View.GONE);
                } else {
                    ((IncludeSectionMoreBinding) itemBinding).dividerView.setVisibility(View.VISIBLE);
                }
                break;
            case 3:
                helper.addOnClickListener(R.id.more);
                break;
            case 1:
                itemBinding.setVariable(BR.quoteList3, item);
                helper.addOnClickListener(R.id.quote_view);

                // 向后（位置+1）查看分区类型，如果分区类型其它分区，那么当前分区就是分区内的最后一个标的，默认最后一个是隐藏线
                if (helper.getAdapterPosition() == getItemCount() - 1) {
                    ((ItemAshareRecyclerviewNoFlagsBinding) itemBinding).backgroundView.setVisibility(View.GONE);
                } else {
                    // getItem takes a data index, so the header count is subtracted from the
                    // adapter position before stepping one row ahead; when the next row is type 3,
                    // this row's background line is hidden. If there is no next item, the
                    // visibility is left as it was.
                    ExpandableGoodsItem nextItem = getItem(helper.getAdapterPosition() - getHeaderLayoutCount() + 1);
                    if (nextItem != null) {
                        if (nextItem.getItemType() == 3) {
                            ((ItemAshareRecyclerviewNoFlagsBinding) itemBinding).backgroundView.setVisibility(View.GONE);
                        } else {
                            ((ItemAshareRecyclerviewNoFlagsBinding) itemBinding).backgroundView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
        }
        // Applies the variables set above right away, so the row shows the new values in this pass
        // instead of on a later frame.
        itemBinding.executePendingBindings();
    }

    /**
     * isExpanded is the section's state before the click: true collapses the section and false
     * expands it. The item's flag is updated and the whole list refreshed only when collapse or
     * expand returns 0.
     */
    public void setSectionExpanded(int position, boolean isExpanded) {
        if (isExpanded) {// 已展开
            if (0 == this.collapse(getHeaderLayoutCount() + position, false)) {
                getData().get(position).setExpanded(false);
                notifyDataSetChanged();
            }
        } else {// 未展开
            if (0 == this.expand(getHeaderLayoutCount() + position, false)) {
                getData().get(position).setExpanded(true);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        ViewDataBinding binding =
                DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
        View view = binding.getRoot();
        return view;
    }
}
