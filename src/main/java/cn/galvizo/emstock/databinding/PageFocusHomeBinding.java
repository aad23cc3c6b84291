/*
 * Declares the views of a tabbed home page: a tab indicator, an image view, a frame layout, a page
 * switcher and a title bar, all passed in through the subclass constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

  public abstract class PageFocusHomeBinding extends ViewDataBinding {

  @NonNull
  public final TabPageIndicator tabIndicator;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PageSwitcher pageSwitcher;

  @NonNull
  public final TitleBar titleBar;

  /** The tab settings (add tab) button beside the indicator. */
  @NonNull
  public final ImageView tabSettingButton;

  protected PageFocusHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TabPageIndicator tabIndicator
      , ImageView imageView
      , FrameLayout frameLayout
      , PageSwitcher pageSwitcher
      , TitleBar titleBar
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.pageSwitcher = pageSwitcher;
    this.titleBar = titleBar;
    // tabSettingButton receives the same object as imageView, so both fields refer to one view and
    // a change made through either one affects it.
    this.tabSettingButton = imageView;
  }
}
