/*
 * Declares the views of a stock row and the item slot that a concrete binding fills. The
 * constructor only stores the views handed to it, and subclasses implement setItem to store the
 * item in mGoods and refresh the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;

public abstract class ItemSectorMoreStockBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final DigitalTextView codeText;

  @NonNull
  public final AutoShrinkTextView nameText;

  @NonNull
  public final DigitalTextView priceText;

  @NonNull
  public final LinearLayout layoutTags;

  @NonNull
  public final FixedHeaderItemView headerView;

  @NonNull
  public final TextView tagText;

  @Bindable
  protected GoodsListItem mGoods;

  protected ItemSectorMoreStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent, DigitalTextView codeText, AutoShrinkTextView nameText,
      DigitalTextView priceText, LinearLayout layoutTags, FixedHeaderItemView headerView,
      TextView tagText) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will
    // register.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.codeText = codeText;
    this.nameText = nameText;
    this.priceText = priceText;
    this.layoutTags = layoutTags;
    this.headerView = headerView;
    this.tagText = tagText;
  }

  public abstract void setItem(@Nullable GoodsListItem item);
}
