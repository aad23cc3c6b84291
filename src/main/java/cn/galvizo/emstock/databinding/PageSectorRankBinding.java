/*
 * Declares the views of a sector ranking page layout: a tab indicator, a content container and a
 * title bar, which a generated subclass fills in from the inflated tree.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class PageSectorRankBinding extends ViewDataBinding {
  @NonNull
  public final TabPageIndicator tabIndicator;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the views that the subclass pulls out of its mapped binding array.
   */
  protected PageSectorRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabPageIndicator tabIndicator, FrameLayout container, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.container = container;
    this.titleBar = titleBar;
  }
}
