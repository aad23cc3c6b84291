/*
 * Declares the binding type for a title row with an AutoShrinkDigitalTextView and two ImageViews,
 * stored as final fields from constructor arguments that the implementing subclass takes from the
 * mapped layout.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;

public abstract class ViewSectorMoreHomeTitleBinding extends ViewDataBinding {
  @NonNull
  public final AutoShrinkDigitalTextView titleView;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * _localFieldCount tells the parent how many observable fields the subclass may register.
   */
  protected ViewSectorMoreHomeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoShrinkDigitalTextView titleView, ImageView leftIcon,
      ImageView rightIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }
}
