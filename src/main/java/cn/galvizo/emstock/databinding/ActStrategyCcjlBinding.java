/*
 * Base binding for the strategy layout: it holds the page switcher and title bar as non-null
 * fields and passes the local observable slot count on to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;

public abstract class ActStrategyCcjlBinding extends ViewDataBinding {
  @NonNull
  public final PageSwitcher pageSwitcher;

  @NonNull
  public final TitleBar titleBar;

  protected ActStrategyCcjlBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageSwitcher pageSwitcher, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pageSwitcher = pageSwitcher;
    this.titleBar = titleBar;
  }
}
