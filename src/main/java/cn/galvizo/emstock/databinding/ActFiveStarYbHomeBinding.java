/*
 * Declares the binding for a screen holding a title bar, a tab indicator and a page switcher, and
 * exposes each view as a final field that a subclass fills through the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class ActFiveStarYbHomeBinding extends ViewDataBinding {
  @NonNull
  public final TabPageIndicator tabIndicator;

  @NonNull
  public final PageSwitcher pageSwitcher;

  @NonNull
  public final TitleBar titleBar;

  protected ActFiveStarYbHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabPageIndicator tabIndicator, PageSwitcher pageSwitcher, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.pageSwitcher = pageSwitcher;
    this.titleBar = titleBar;
  }
}
