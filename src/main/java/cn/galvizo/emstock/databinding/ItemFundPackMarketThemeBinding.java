/*
 * Declares the abstract binding for a fund item card in the pack market list. It holds public
 * references to its ten views and the bindable item they show, while the concrete subclass
 * supplies setItem and the actual view updates.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.pack.FundPackMarketVM;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemFundPackMarketThemeBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeView;

  @NonNull
  public final DigitalTextView changeView;

  @Bindable
  protected FundPackMarketVM.FundItem mItem;

  @NonNull
  public final TextView runDaysView;

  @NonNull
  public final DigitalTextView valueView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final DigitalTextView rateView;

  @NonNull
  public final TextView subLabelView;

  @NonNull
  public final View indicatorView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView nameView;

  /**
   * The views arrive already located by the subclass. The parameter order here differs from the
   * field order, so callers must pass them by position.
   */
  protected ItemFundPackMarketThemeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView runDaysView, TextView nameView, DigitalTextView rateView,
      TextView titleView, TextView codeView, DigitalTextView valueView, TextView labelView,
      DigitalTextView changeView, TextView subLabelView, View indicatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeView = codeView;
    this.changeView = changeView;
    this.runDaysView = runDaysView;
    this.valueView = valueView;
    this.labelView = labelView;
    this.rateView = rateView;
    this.subLabelView = subLabelView;
    this.indicatorView = indicatorView;
    this.titleView = titleView;
    this.nameView = nameView;
  }

  public abstract void setItem(@Nullable FundPackMarketVM.FundItem item);

  /**
   * Returns whatever setItem last stored, or null before any call.
   */
  public FundPackMarketVM.FundItem getItem() {
    return mItem;
  }
}
