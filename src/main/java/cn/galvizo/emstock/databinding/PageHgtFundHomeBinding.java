/*
 * Base binding for the fund home page, exposing its page switcher and title bar. It declares no
 * view-model variable, so the subclass binds only theme colours.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;

public abstract class PageHgtFundHomeBinding extends ViewDataBinding {
  protected PageHgtFundHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageSwitcher pageSwitcher, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageSwitcher = pageSwitcher;
    this.titleBar = titleBar;
  }

  @NonNull
  public final PageSwitcher pageSwitcher;

  @NonNull
  public final TitleBar titleBar;
}
