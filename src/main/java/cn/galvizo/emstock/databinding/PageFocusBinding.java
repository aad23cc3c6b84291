/*
 * Holds a title bar and a frame layout for a container page with no bindable variables. The
 * subclass supplies both views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

  public abstract class PageFocusBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TitleBar titleBar;

  protected PageFocusBinding(Object _bindingComponent, View _root, int _localFieldCount
      , FrameLayout frameLayout
      , TitleBar titleBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.titleBar = titleBar;
  }
}
