/*
 * Holds the six views a subclass binds for a financial screen: a title bar, a tab indicator, a
 * page switcher and three text views. Each is final and set once in the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class AtyFinancialDingqiBinding extends ViewDataBinding {
  @NonNull
  public final TabPageIndicator tabIndicator;

  @NonNull
  public final PageSwitcher pageSwitcher;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView summaryView;

  @NonNull
  public final TextView rateView;

  @NonNull
  public final TextView dateView;

  /**
   * The subclass supplies each view from its binding array along with the local field count. The
   * fields are assigned after the ViewDataBinding constructor returns.
   */
  protected AtyFinancialDingqiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabPageIndicator tabIndicator, PageSwitcher pageSwitcher, TitleBar titleBar,
      TextView summaryView, TextView rateView, TextView dateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.pageSwitcher = pageSwitcher;
    this.titleBar = titleBar;
    this.summaryView = summaryView;
    this.rateView = rateView;
    this.dateView = dateView;
  }
}
