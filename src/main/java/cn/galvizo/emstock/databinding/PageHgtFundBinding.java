/*
 * Base binding for the fund-type page. It holds the view model slot and the four views the layout
 * exposes. Storing the view model and scheduling a rebind are left to the subclass's setPageData.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.FundTypeViewModel;
import cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundFlowViewPager;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class PageHgtFundBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells ViewDataBinding how many observables the subclass will register.
   */
  protected PageHgtFundBinding(Object _bindingComponent,
        View _root, int _localFieldCount, HGTFundFlowViewPager viewPager, TabPageIndicator tabIndicator,
        PageSwitcher pageSwitcher, TextView textView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.tabIndicator = tabIndicator;
    this.pageSwitcher = pageSwitcher;
    this.textView = textView;
  }

  public abstract void setPageData(@Nullable FundTypeViewModel PageData);

  @Bindable
  protected FundTypeViewModel pageData;

  @NonNull
  public final HGTFundFlowViewPager viewPager;

  @NonNull
  public final TabPageIndicator tabIndicator;

  @NonNull
  public final PageSwitcher pageSwitcher;

  @NonNull
  public final TextView textView;
}
