/*
 * Holds a screen's root linear layout, a content frame and a title bar as public final fields,
 * which a subclass supplies through the constructor along with its observed-field count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class AtyStrategyDetailHomeBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TitleBar titleBar;

  protected AtyStrategyDetailHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout rootLayout, FrameLayout contentFrame,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.contentFrame = contentFrame;
    this.titleBar = titleBar;
  }
}
