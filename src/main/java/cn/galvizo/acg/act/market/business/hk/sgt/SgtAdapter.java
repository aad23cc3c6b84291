/*
 * Recycler adapter that draws a flat list of expandable group rows mixed with goods rows, with a
 * data binding behind every row. getItemView inflates each layout through DataBindingUtil, so
 * convert can fetch the binding back from the row view. convert then fills that binding according
 * to the item type, registers the child click ids that the page's listener handles, and hides a
 * row's divider at the end of the list or before a type 3 row. setGroupExpanded opens or closes a
 * group through the library's expand and collapse calls.
 */
package cn.galvizo.acg.act.market.business.hk.sgt;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeSectionMoreBinding;
import cn.galvizo.emstock.databinding.ItemAshareRecyclerviewBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SgtAdapter extends BaseMultiItemQuickAdapter<ExpandableGoodsItem, BaseViewHolder> {


  public SgtAdapter(List<ExpandableGoodsItem> data) {
    super(data);

    // Item types map to layouts: 0 is a group title with a more link, 1 is a goods row, 3 is a
    // section row with its own title click target.
    addItemType(0, R.layout.include_section_more);
    addItemType(1, R.layout.item_ashare_recyclerview);
    addItemType(3, R.layout.item_section_more);
  }

  @Override
  protected BaseViewHolder createBaseViewHolder(View view) {
    return new BaseViewHolder(view);
  }

  @Override
  protected void convert(BaseViewHolder helper, ExpandableGoodsItem item) {

    // The binding is non-null only because getItemView inflated the row through DataBindingUtil.
    ViewDataBinding dataBinding = DataBindingUtil.getBinding(helper.getConvertView());

    switch (item.getItemType()) {
      case 1:
        dataBinding.setVariable(185, item);

        helper.addOnClickListener(R.id.id_tb_container);

        // The last adapter position has no row below it, so its divider is hidden.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
          ((ItemAshareRecyclerviewBinding) dataBinding).dividerView.setVisibility(View.GONE);
        } else {
          // Converts the adapter position to the data index of the next row. With one header view,
          // adapter position 3 is data index 2, so the next item is read at index 3.
          int itemIndex = helper.getAdapterPosition() - getHeaderLayoutCount() + 1;
          ExpandableGoodsItem nextItem = getItem(itemIndex);
          if (nextItem != null) {
            // A goods row directly above a type 3 section row gets no divider.
            if (nextItem.getItemType() == 3) {
              ((ItemAshareRecyclerviewBinding) dataBinding).dividerView.setVisibility(View.GONE);
            } else {
              ((ItemAshareRecyclerviewBinding) dataBinding).dividerView.setVisibility(View.VISIBLE);
            }
          }
        }
        break;
      case 0:
        dataBinding.setVariable(222, item.getTitle());
        helper.addOnClickListener(R.id.id_layout_more);
        helper.addOnClickListener(R.id.id_title_text);
        // The arrow icon reflects the group's current expanded flag, which setGroupExpanded
        // updates.
        helper.setImageResource(R.id.id_arrow, item.isExpanded() ? ThemeUtil.getTheme().expandedArrowRes : ThemeUtil.getTheme().T3);

        if (helper.getAdapterPosition() == getItemCount() - 1) {
          ((IncludeSectionMoreBinding) dataBinding).dividerView.setVisibility(View.GONE);
        } else {
          ((IncludeSectionMoreBinding) dataBinding).dividerView.setVisibility(View.VISIBLE);

        }
        break;
      case 3:
        helper.addOnClickListener(R.id.id_margin_balance_title_linear);
        break;
    }
    // Applies the bindings immediately, so a recycled row doesn't lay out with the previous item's
    // values.
    dataBinding.executePendingBindings();
  }


  /**
   * pos is a data index. expand is the group's current state: the page passes item.isExpanded(),
   * so true means the group is collapsed here.
   */
  public void setGroupExpanded(int pos, boolean expand) {

    // group is expanded: collapse it
    if (expand) {
      // The library works on adapter positions, so the header count is added to the data index.
      int position = collapse(pos + getHeaderLayoutCount(), false);

      // When the call reports zero rows changed, the flag is set here and the whole list is
      // redrawn so the arrow icon matches.
      if (position == 0) {
        ExpandableGoodsItem item = getData().get(pos);
        item.setExpanded(false);
        notifyDataSetChanged();
      }
    }
    // group is collapsed: expand it
    else {

      int position = expand(pos + getHeaderLayoutCount(), false);

      if (position == 0) {
        ExpandableGoodsItem item = getData().get(pos);
        item.setExpanded(true);
        notifyDataSetChanged();
      }


    }
  }

  /**
   * Inflating through DataBindingUtil attaches a binding to each row root, which convert relies
   * on.
   */
  @Override
  protected View getItemView(int layoutResId, ViewGroup parent) {
    ViewDataBinding binding = DataBindingUtil.inflate(mLayoutInflater, layoutResId, parent, false);
    return binding.getRoot();
  }
}
