/*
 * Abstract base for a hold-summary board binding that exposes fifteen views to the generated
 * subclass: four rows (price, cost, volume, profit), their labels and digit value views, a ratio
 * value and a divider. It also declares two bindable inputs, an observable HoldValueInfo holder
 * and an int display mode. Subclasses implement setHoldInfo and setDisplayMode to store them and
 * refresh the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.option.hold.HoldValueInfo;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class PageOptionHoldBottomBoardSubBinding extends ViewDataBinding {
  /**
   * Holds an observable wrapper rather than a plain value. The subclass can therefore watch the
   * wrapper for later changes as well as the reference itself. The field may be null.
   */
  @Bindable
  protected ObservableField<HoldValueInfo> mHoldInfo;

  @NonNull
  public final RelativeLayout priceRow;

  @NonNull
  public final RelativeLayout costRow;

  @NonNull
  public final AutoShrinkDigitalTextView priceValue;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final TextView costLabel;

  @NonNull
  public final DigitalTextView costValue;

  @NonNull
  public final DigitalTextView volumeValue;

  @NonNull
  public final TextView volumeLabel;

  @NonNull
  public final TextView profitLabel;

  @NonNull
  public final TextView profitTitle;

  @NonNull
  public final RelativeLayout volumeRow;

  @NonNull
  public final RelativeLayout profitRow;

  @NonNull
  public final DigitalTextView profitValue;

  @NonNull
  public final View divider;

  @NonNull
  public final DigitalTextView ratioValue;

  /**
   * A primitive int, so it is 0 until setDisplayMode is called and can never be null.
   */
  @Bindable
  protected int mDisplayMode;

  /**
   * The parameter order differs from the field declaration order. The subclass must pass views in
   * this order: the four rows first, then the labels and values, then the ratio value and divider.
   */
  protected PageOptionHoldBottomBoardSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout priceRow, RelativeLayout costRow,
      RelativeLayout volumeRow, RelativeLayout profitRow,
      AutoShrinkDigitalTextView priceValue, TextView priceLabel, TextView costLabel,
      DigitalTextView costValue, DigitalTextView volumeValue, TextView volumeLabel,
      TextView profitLabel, TextView profitTitle, DigitalTextView profitValue,
      DigitalTextView ratioValue, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.priceRow = priceRow;
    this.costRow = costRow;
    this.priceValue = priceValue;
    this.priceLabel = priceLabel;
    this.costLabel = costLabel;
    this.costValue = costValue;
    this.volumeValue = volumeValue;
    this.volumeLabel = volumeLabel;
    this.profitLabel = profitLabel;
    this.profitTitle = profitTitle;
    this.volumeRow = volumeRow;
    this.profitRow = profitRow;
    this.profitValue = profitValue;
    this.divider = divider;
    this.ratioValue = ratioValue;
  }

  /**
   * Accepts null.
   */
  public abstract void setHoldInfo(@Nullable ObservableField<HoldValueInfo> holdInfo);

  public abstract void setDisplayMode(int displayMode);
}
