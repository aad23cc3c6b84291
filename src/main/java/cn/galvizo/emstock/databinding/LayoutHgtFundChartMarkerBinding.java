/*
 * Declares the binding for a fund chart marker layout: it exposes a container and a digital value
 * text, and holds seven bindable values (time in milliseconds, volume and amount as longs, plus
 * title, date, net value and unit strings). It leaves each setter abstract for an implementation
 * class to store the value and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DigitalTextView;

public abstract class LayoutHgtFundChartMarkerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DigitalTextView valueText;

  @Bindable
  protected long mTimeMillis;

  @Bindable
  protected long mVolume;

  @Bindable
  protected long mAmount;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDate;

  @Bindable
  protected String mNetValue;

  @Bindable
  protected String mUnit;

  /**
   * _localFieldCount tells the base class how many observable slots the implementation registers.
   */
  protected LayoutHgtFundChartMarkerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, DigitalTextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.valueText = valueText;
  }

  /**
   * The three long setters take primitives, so they have no null case; the four String setters
   * accept null.
   */
  public abstract void setTimeMillis(long timeMillis);

  public abstract void setVolume(long volume);

  public abstract void setAmount(long amount);

  public abstract void setTitle(@Nullable String title);

  public abstract void setDate(@Nullable String date);

  public abstract void setNetValue(@Nullable String netValue);

  public abstract void setUnit(@Nullable String unit);
}
