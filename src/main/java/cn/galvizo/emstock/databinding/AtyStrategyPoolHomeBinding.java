/*
 * Holds a screen's page switcher, five radio buttons, their radio group, a title bar and a plain
 * bottom view as public final fields. A subclass finds the views and passes them to the
 * constructor in this order along with its observed-field count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;

public abstract class AtyStrategyPoolHomeBinding extends ViewDataBinding {

  @NonNull
  public final PageSwitcher pageSwitcher;

  @NonNull
  public final RadioButton radioButtonOne;

  @NonNull
  public final RadioButton radioButtonTwo;

  @NonNull
  public final RadioButton radioButtonThree;

  @NonNull
  public final RadioButton radioButtonFour;

  @NonNull
  public final RadioButton radioButtonFive;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View bottomView;

  /**
   * Views are matched by position, so swapping two RadioButton arguments swaps which button each
   * field names.
   */
  protected AtyStrategyPoolHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageSwitcher pageSwitcher, RadioButton radioButtonOne, RadioButton radioButtonTwo,
      RadioButton radioButtonThree, RadioButton radioButtonFour, RadioButton radioButtonFive,
      RadioGroup radioGroup, TitleBar titleBar, View bottomView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageSwitcher = pageSwitcher;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonTwo = radioButtonTwo;
    this.radioButtonThree = radioButtonThree;
    this.radioButtonFour = radioButtonFour;
    this.radioButtonFive = radioButtonFive;
    this.radioGroup = radioGroup;
    this.titleBar = titleBar;
    this.bottomView = bottomView;
  }
}
