/*
 * Abstract binding that exposes four views as final fields: a BannerEx, a TabPageIndicator, a
 * PageSwitcher and a PullToRefreshLayout. It holds no bindable variables; a subclass supplies the
 * views through the protected constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.BannerEx;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.jingchen.pulltorefresh.PullToRefreshLayout;

public abstract class PageAdvisorOutsideBinding extends ViewDataBinding {

  @NonNull
  public final BannerEx banner;

  @NonNull
  public final TabPageIndicator tabIndicator;

  @NonNull
  public final PageSwitcher pageSwitcher;

  @NonNull
  public final PullToRefreshLayout refreshLayout;

  /**
   * Each view is stored as given; the class keeps no other state and does no binding work itself.
   */
  protected PageAdvisorOutsideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerEx banner, TabPageIndicator tabIndicator, PageSwitcher pageSwitcher,
      PullToRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.tabIndicator = tabIndicator;
    this.pageSwitcher = pageSwitcher;
    this.refreshLayout = refreshLayout;
  }
}
