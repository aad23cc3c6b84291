/*
 * Declares the abstract binding for a row that shows one of the user's fund packs. It holds public
 * references to the row's labels, value views and date view, plus the bindable PackItem, while the
 * concrete subclass supplies setItem and the view updates.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.pack.FundPackMyVM;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemFundPackMineBinding extends ViewDataBinding {
  @NonNull
  public final TextView rateLabelView;

  @NonNull
  public final TextView profitLabelView;

  /**
   * Protected so that the subclass setter can store it; getItem reads it back.
   */
  @Bindable
  protected FundPackMyVM.PackItem mItem;

  @NonNull
  public final DigitalTextView totalValueView;

  @NonNull
  public final DigitalTextView rateValueView;

  @NonNull
  public final TextView totalLabelView;

  @NonNull
  public final TextView profitTitleView;

  @NonNull
  public final DigitalTextView profitValueView;

  @NonNull
  public final TextView dateView;

  /**
   * The views arrive already located. They are matched by position, and the parameter order
   * differs from the field order.
   */
  protected ItemFundPackMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rateLabelView, DigitalTextView totalValueView, TextView profitLabelView,
      TextView totalLabelView, DigitalTextView rateValueView, TextView profitTitleView,
      DigitalTextView profitValueView, TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rateLabelView = rateLabelView;
    this.profitLabelView = profitLabelView;
    this.totalValueView = totalValueView;
    this.rateValueView = rateValueView;
    this.totalLabelView = totalLabelView;
    this.profitTitleView = profitTitleView;
    this.profitValueView = profitValueView;
    this.dateView = dateView;
  }

  public abstract void setItem(@Nullable FundPackMyVM.PackItem item);

  /**
   * Returns the last item set, or null before any setItem call.
   */
  public FundPackMyVM.PackItem getItem() {
    return mItem;
  }
}
