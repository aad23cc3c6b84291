/*
 * Declares the views of a sector page's portrait layout: a container, a title bar and a divider,
 * which a generated subclass fills from the inflated tree and keeps styled.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class PageSectorMorePortraitBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final View divider;

  /**
   * Stores the three views that the subclass hands in after it maps the layout.
   */
  protected PageSectorMorePortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, TitleBar titleBar, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
    this.divider = divider;
  }
}
