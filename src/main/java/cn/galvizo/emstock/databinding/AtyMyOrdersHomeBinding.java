/*
 * Holds typed references to a screen's views: an image, a page switcher, three radio buttons,
 * their radio group and a title bar. A subclass finds the views and passes them in with its
 * observed-field count, and the class keeps them in public final fields that callers use directly.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;

public abstract class AtyMyOrdersHomeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PageSwitcher pageSwitcher;

  @NonNull
  public final RadioButton radioButtonOne;

  @NonNull
  public final RadioButton radioButtonTwo;

  @NonNull
  public final RadioButton radioButtonThree;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Views are matched by position, so swapping two RadioButton arguments swaps which button each
   * field names.
   */
  protected AtyMyOrdersHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, PageSwitcher pageSwitcher, RadioButton radioButtonOne,
      RadioButton radioButtonTwo, RadioButton radioButtonThree, RadioGroup radioGroup,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.pageSwitcher = pageSwitcher;
    this.radioButtonOne = radioButtonOne;
    this.radioButtonTwo = radioButtonTwo;
    this.radioButtonThree = radioButtonThree;
    this.radioGroup = radioGroup;
    this.titleBar = titleBar;
  }
}
