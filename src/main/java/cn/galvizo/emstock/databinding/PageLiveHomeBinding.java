/*
 * Holds the views of a tabbed live home page: a tab indicator, a page switcher and a title bar,
 * which a subclass passes in after inflation. It declares no bindable variable and no
 * setViewModel, so it binds no data.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class PageLiveHomeBinding extends ViewDataBinding {
  @NonNull
  public final TabPageIndicator tabIndicator;

  @NonNull
  public final PageSwitcher pageSwitcher;

  @NonNull
  public final TitleBar titleBar;

  protected PageLiveHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabPageIndicator tabIndicator, PageSwitcher pageSwitcher, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.pageSwitcher = pageSwitcher;
    this.titleBar = titleBar;
  }
}
