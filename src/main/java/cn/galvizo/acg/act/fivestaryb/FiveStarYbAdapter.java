/*
 * Binds one report row per item in a list. Each row gets a flexbox holding one inflated tag view
 * per tag and a month-day publish date. It also gets two flags that tell whether the row opens or
 * closes a run of rows sharing that month-day, worked out by comparing it with its neighbours in
 * the adapter's data. A click on the row's goods view is passed to a listener set from outside,
 * with the row's report and its stock's goods.
 */
package cn.galvizo.acg.act.fivestaryb;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.protocol.webapi.fivestar.FiveStarTagModel;
import cn.galvizo.acg.data.protocol.webapi.fivestar.ReportIndexModel;
import cn.galvizo.acg.share.BaseDatabindingQuickAdapter;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.ItemWxybTagsBinding;
import cn.galvizo.emstock.databinding.ItemWxybYbListBinding;

import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

public class FiveStarYbAdapter extends BaseDatabindingQuickAdapter<ReportIndexModel, BaseViewHolder> {
  /**
   * Created from the first bound row's context and then reused for every later tag inflation.
   */
  private LayoutInflater inflater;

  public FiveStarYbAdapter(@Nullable List<ReportIndexModel> data) {
    super(R.layout.item_wxyb_yb_list, data);
  }

  private void addTagViews(LayoutInflater inflater, FlexboxLayout fl, ReportIndexModel item) {
    // Rows are recycled, so tag views left from the item this holder showed before must go before
    // this item's are added.
    fl.removeAllViews();

    // A missing or empty tag list leaves the cleared layout empty.
    if (Util.isEmpty(item.tags)) {
      return;
    }

    for (FiveStarTagModel tag : item.tags) {
      ItemWxybTagsBinding binding =
          DataBindingUtil.inflate(inflater, R.layout.item_wxyb_tags, null, false);
      binding.setTagName(tag.tagName);
      fl.addView(binding.getRoot());
    }
  }

  private String formatPublishDate(ReportIndexModel item) {
    // Only month and day are kept, and this same string is the key that isFirstInGroup and
    // isLastInGroup compare.
    return DateUtils.formatInfoDate(item.publDate, "MM-dd");
  }

  private boolean isLastInGroup(BaseViewHolder helper, ReportIndexModel item) {
    // A holder without an adapter position (negative) reports false for both group flags.
    if (helper.getAdapterPosition() < 0) return false;

    // The last row always closes its group, and this check keeps the next-item lookup below inside
    // the data.
    if (helper.getAdapterPosition() == getData().size() - 1) return true;

    ReportIndexModel nextItem = getItem(helper.getAdapterPosition() + 1);
    String currentDate = formatPublishDate(item);
    String nextDate = formatPublishDate(nextItem);

    // Example: dates 03-05, 03-05, 03-04 give false for the first row and true for the second,
    // because its neighbour differs.
    return !currentDate.equals(nextDate);
  }

  private boolean isFirstInGroup(BaseViewHolder helper, ReportIndexModel item) {
    if (helper.getAdapterPosition() < 0) return false;

    // Position 0 always opens a group and never reaches the lookup at position minus one.
    if (helper.getAdapterPosition() == 0) return true;

    ReportIndexModel preItem = getItem(helper.getAdapterPosition() - 1);
    String currentDate = formatPublishDate(item);
    String preDate = formatPublishDate(preItem);

    return !currentDate.equals(preDate);
  }

  @Override
  protected void convert(BaseViewHolder helper, ReportIndexModel item) {
    // The cast assumes the row view carries a binding for the item_wxyb_yb_list layout given to
    // the constructor.
    ItemWxybYbListBinding binding = (ItemWxybYbListBinding) DataBindingUtil.getBinding(helper.itemView);

    if (inflater == null) {
      inflater = LayoutInflater.from(helper.itemView.getContext());
    }

    addTagViews(inflater, binding.tagsLayout, item);

    binding.setItem(item);
    binding.setIsFirst(isFirstInGroup(helper, item));
    binding.setDate(formatPublishDate(item));
    binding.setIsLast(isLastInGroup(helper, item));

    // A new listener is made on each bind so it captures the current item. goodsClickListener is
    // read at click time, so a listener set after binding still gets clicks.
    binding.goodsView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (goodsClickListener != null) {
          goodsClickListener.onGoodsClick(item, item.stock.localGoods);
        }
      }
    });
    // Applies the bound values at once instead of on the next frame, so a recycled row does not
    // briefly show the previous item.
    binding.executePendingBindings();
  }

  public interface GoodsClickListener {
    void onGoodsClick(ReportIndexModel model, Goods goods);
  }

  /**
   * Public and nullable; goods clicks are ignored while it is null.
   */
  public GoodsClickListener goodsClickListener;

  public void setOnGoodsClickListener(GoodsClickListener l) {
    this.goodsClickListener = l;
  }
}
