/*
 * Declares the abstract binding for a stock-pool row that can be expanded. It keeps the pool stock
 * info and the expanded flag as bindable variables and exposes the row's layouts, texts and
 * dividers to callers. The implementation subclass supplies both setters, which store the value
 * and schedule a rebind, while isExpanded just reports the last stored flag.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fivestarband.PoolStockInfo;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;

/**
 * @Description View Data ItemFivestarBandYidongBinding
 */
public abstract class ItemFivestarBandYidongBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutLeft;
  @NonNull
  public final LinearLayout layoutMiddle;
  @NonNull
  public final LinearLayout layoutExpand;
  @NonNull
  public final DigitalTextView textDate;
  @NonNull
  public final TextView textComment;
  @NonNull
  public final TextView textName;
  @NonNull
  public final AutoShrinkDigitalTextView textChange;
  @NonNull
  public final View dividerTop;
  @NonNull
  public final View dividerBottom;
  /**
   * Row data, read by the subclass for the stock's code, name, price, change, date and comment.
   */
  @Bindable
  protected PoolStockInfo mPoolStockInfo;
  /**
   * False until setExpanded is called. It switches the row between its collapsed and expanded
   * layouts.
   */
  @Bindable
  protected boolean mExpanded;


  protected ItemFivestarBandYidongBinding(Object bindingComponent, View root, int localFieldCount,
      LinearLayout layoutLeft, LinearLayout layoutMiddle, LinearLayout layoutExpand,
      DigitalTextView textDate, TextView textComment, TextView textName,
      AutoShrinkDigitalTextView textChange, View dividerTop, View dividerBottom) {
    super(bindingComponent, root, localFieldCount);
    this.layoutLeft = layoutLeft;
    this.layoutMiddle = layoutMiddle;
    this.layoutExpand = layoutExpand;
    this.textDate = textDate;
    this.textComment = textComment;
    this.textName = textName;
    this.textChange = textChange;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  public abstract void setPoolStockInfo(@Nullable PoolStockInfo PoolStockInfo);

  public boolean isExpanded() {
    return mExpanded;
  }

  public abstract void setExpanded(boolean Expanded);
}
