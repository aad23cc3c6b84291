/*
 * Holds a screen's tab indicator, page switcher and title bar as public final fields, filled by a
 * subclass through the constructor together with its observed-field count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class AtySimulateQueryHomeBinding extends ViewDataBinding {

  @NonNull
  public final TabPageIndicator tabIndicator;

  @NonNull
  public final PageSwitcher pageSwitcher;

  @NonNull
  public final TitleBar titleBar;

  protected AtySimulateQueryHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabPageIndicator tabIndicator, PageSwitcher pageSwitcher, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.pageSwitcher = pageSwitcher;
    this.titleBar = titleBar;
  }
}
