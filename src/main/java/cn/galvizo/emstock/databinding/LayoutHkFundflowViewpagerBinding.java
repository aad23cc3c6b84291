/*
 * Declares the binding for a layout that holds a container, a CircleIndicator and a ViewPager, and
 * keeps the bindable HgtFundFlowViewModel. The setter is abstract; the implementation class
 * decides whether setting the view model triggers a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.HgtFundFlowViewModel;
import cn.galvizo.acg.widget.CircleIndicator;

public abstract class LayoutHkFundflowViewpagerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final CircleIndicator indicator;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected HgtFundFlowViewModel mViewModel;

  /**
   * The three views arrive already located by the subclass, and _localFieldCount sets the number
   * of observable slots.
   */
  protected LayoutHkFundflowViewpagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, CircleIndicator indicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.indicator = indicator;
    this.viewPager = viewPager;
  }

  public abstract void setViewModel(@Nullable HgtFundFlowViewModel viewModel);
}
