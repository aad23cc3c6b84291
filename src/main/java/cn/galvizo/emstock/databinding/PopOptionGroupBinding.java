/*
 * Declares the option-group popup binding: an icon, title and subtitle labels and two
 * DigitalTextView counters. It also holds bindable title, subtitle, selected and optionGroups
 * values, which an implementing class sets through the abstract setters. The constructor only
 * stores the views it receives. Only optionGroups has a getter here; it returns the stored list,
 * which may be null.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.option.OptionGroupPop;
import cn.galvizo.acg.widget.DigitalTextView;

import java.util.List;

public abstract class PopOptionGroupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final DigitalTextView firstCounter;

  @NonNull
  public final DigitalTextView secondCounter;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  @Bindable
  protected boolean selected;

  @Bindable
  protected List<OptionGroupPop.SelectableGroup> optionGroups;

  protected PopOptionGroupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, TextView subtitleView, DigitalTextView firstCounter,
      DigitalTextView secondCounter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.firstCounter = firstCounter;
    this.secondCounter = secondCounter;
  }

  @Nullable
  public List<OptionGroupPop.SelectableGroup> getOptionGroups() {
    return this.optionGroups;
  }

  /**
   * Every setter is abstract, so storing the value and any view update are left to the
   * implementing class.
   */
  public abstract void setSelected(boolean selected);

  public abstract void setOptionGroups(@Nullable List<OptionGroupPop.SelectableGroup> optionGroups);

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);
}
