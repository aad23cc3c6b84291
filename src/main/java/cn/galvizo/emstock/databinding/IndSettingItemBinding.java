/*
 * Holds references to the twelve views of a setting row: a check box, a switch, a radio group with
 * two options, an icon, title, summary and value texts, a divider and two layout containers. It
 * declares no bindable variables, only these view fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.ind.SwitchView;

public abstract class IndSettingItemBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final SwitchView switchView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final TextView valueText;

  /**
   * The subclass passes each view already cast to its type; the fields are final, so these
   * references are fixed for the binding's lifetime.
   */
  protected IndSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, View divider, ImageView icon, LinearLayout container, RadioGroup radioGroup,
      RelativeLayout contentLayout, SwitchView switchView, TextView titleText,
      TextView summaryText, RadioButton optionOne, RadioButton optionTwo, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.divider = divider;
    this.icon = icon;
    this.container = container;
    this.radioGroup = radioGroup;
    this.contentLayout = contentLayout;
    this.switchView = switchView;
    this.titleText = titleText;
    this.summaryText = summaryText;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.valueText = valueText;
  }
}
