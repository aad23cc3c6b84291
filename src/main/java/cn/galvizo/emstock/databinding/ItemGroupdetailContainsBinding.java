/*
 * Declares the views of a row layout that shows one SectionGroupContainStock: seven text views
 * held in public fields, plus the bindable record. Subclasses receive the views already resolved
 * through the constructor. They implement setContainStock to store the record and refresh the
 * views from it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.motif.SectionGroupContainStock;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemGroupdetailContainsBinding extends ViewDataBinding {
  @NonNull
  public final DigitalTextView changePercentView;

  @NonNull
  public final DigitalTextView changeRateView;

  @NonNull
  public final DigitalTextView goodsCodeView;

  @NonNull
  public final TextView goodsNameView;

  @NonNull
  public final DigitalTextView latestPriceView;

  @NonNull
  public final DigitalTextView priceView;

  @NonNull
  public final DigitalTextView ratioView;

  /**
   * Record last passed to setContainStock, which subclasses read when filling the views; it may be
   * null.
   */
  @Bindable
  protected SectionGroupContainStock containStock;

  /**
   * Parameters arrive in a different order from the field declarations (code, price, name, change
   * rate, change percent, latest price, ratio), so callers must pass views positionally in this
   * order; each is stored in its same-named field.
   */
  protected ItemGroupdetailContainsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DigitalTextView goodsCodeView, DigitalTextView priceView, TextView goodsNameView,
      DigitalTextView changeRateView, DigitalTextView changePercentView, DigitalTextView latestPriceView,
      DigitalTextView ratioView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePercentView = changePercentView;
    this.changeRateView = changeRateView;
    this.goodsCodeView = goodsCodeView;
    this.goodsNameView = goodsNameView;
    this.latestPriceView = latestPriceView;
    this.priceView = priceView;
    this.ratioView = ratioView;
  }

  public abstract void setContainStock(@Nullable SectionGroupContainStock containStock);
}
