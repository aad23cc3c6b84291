/*
 * Binds a list of ExpandableGoodsItem rows to data-bound layouts for three item types: type 0
 * group rows with a title and expand arrow, type 1 goods rows, and type 3 rows with a more button.
 * getItemView inflates each layout through DataBindingUtil so that convert can fetch the binding
 * back from the row view. convert also registers the child click ids that the page's listeners
 * handle. setGroupExpanded opens or closes a group through the base adapter's expand and collapse.
 */
package cn.galvizo.acg.act.market.business.sector;

import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.ExpandableGoodsItem;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.IncludeSectionMoreBinding;
import cn.galvizo.emstock.databinding.ItemSectorBinding;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class SectorAdapter extends BaseMultiItemQuickAdapter<ExpandableGoodsItem, BaseViewHolder> {

  /**
   * Each item type is tied to one layout here; an item of any other type has no layout registered.
   */
  public SectorAdapter(List<ExpandableGoodsItem> data) {
    super(data);

    addItemType(0, R.layout.include_section_more);
    addItemType(1, R.layout.item_sector);
    addItemType(3, R.layout.item_section_more);
  }

  @Override
  protected BaseViewHolder createBaseViewHolder(View view) {
    return new BaseViewHolder(view);
  }

  @Override
  protected void convert(BaseViewHolder helper, ExpandableGoodsItem item) {
    // getBinding finds a binding only because getItemView inflated the row through
    // DataBindingUtil; a row inflated any other way would give null here.
    ViewDataBinding dataBinding = DataBindingUtil.getBinding(helper.getConvertView());
    switch (helper.getItemViewType()) {
      case 0:
        dataBinding.setVariable(222, item.getTitle());

        helper.addOnClickListener(R.id.left_icon);
        helper.addOnClickListener(R.id.group_arrow);

        //获取展开收缩icon资源
        int arrowRes = item.isExpanded()
            ? ThemeUtil.getTheme().expandedArrowRes : ThemeUtil.getTheme().T3;
        // The arrow image follows the item's expanded flag, so it changes whenever
        // setGroupExpanded flips that flag and the row is rebound.
        helper.setImageResource(2131297340, arrowRes);

        // The very last row of the adapter hides its divider; every other group row shows it.
        if (helper.getAdapterPosition() == getItemCount() - 1) {
          ((IncludeSectionMoreBinding) dataBinding).dividerView.setVisibility(View.GONE);
        } else {
          ((IncludeSectionMoreBinding) dataBinding).dividerView.setVisibility(View.VISIBLE);
        }
        break;
      case 1:
        dataBinding.setVariable(71, item.getGoods());

        helper.addOnClickListener(R.id.item_container);

        if (helper.getAdapterPosition() == getItemCount() - 1) {
          ((ItemSectorBinding) dataBinding).dividerView.setVisibility(View.GONE);
        } else {
          // Converts adapter position to data index and steps one forward, e.g. with one header
          // view, adapter position 5 is data index 4 and the next item is data index 5.
          ExpandableGoodsItem nextItem = getItem(helper.getAdapterPosition() - getHeaderLayoutCount() +
              1);
          if (nextItem != null) {
            // A goods row directly above a type 3 row hides its divider.
            if (nextItem.getItemType() == 3) {
              ((ItemSectorBinding) dataBinding).dividerView.setVisibility(View.GONE);
            } else {
              ((ItemSectorBinding) dataBinding).dividerView.setVisibility(View.VISIBLE);
            }
          }
        }
        break;
      case 3:
        helper.addOnClickListener(R.id.more_btn);
        break;
    }
    // Applies the variables set above immediately, so a recycled row does not briefly show the
    // previous item's content.
    dataBinding.executePendingBindings();
  }

  /**
   * isExpand is the group's current state: true collapses it and false expands it, using the
   * adapter position, data index plus header count.
   */
  public void setGroupExpanded(int position, boolean isExpand) {
    if (isExpand) {//收起
      int collapsedCount = collapse(position + getHeaderLayoutCount(), false);
      // A count of zero means no child rows were removed, so the flag is flipped by hand and the
      // list redrawn, letting the arrow icon still change.
      if (collapsedCount == 0) {
        getData().get(position).setExpanded(false);
        notifyDataSetChanged();
      }
    } else {//展开
      int expandCount = expand(position + getHeaderLayoutCount(), false);
      if (expandCount == 0) {
        getData().get(position).setExpanded(true);
        notifyDataSetChanged();
      }
    }
  }

  @Override
  protected View getItemView(int layoutResId, ViewGroup parent) {
    ViewDataBinding binding =
        DataBindingUtil
            .inflate(mLayoutInflater, layoutResId, parent, false);
    return binding.getRoot();
  }
}
