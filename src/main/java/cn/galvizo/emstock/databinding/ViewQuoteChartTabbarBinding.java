/*
 * Declares the two bindable inputs of the chart tab-bar layout: a TabBarState that supplies titles
 * and layout switches, and a click listener handed to each tab. It also exposes the container
 * LinearLayout. The subclass implements the setters, which store the value and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar;
import cn.galvizo.acg.widget.extendedtabbar.TabBarState;

public abstract class ViewQuoteChartTabbarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Read by the subclass's executeBindings for titles, scrollable and equalWidth. It may be null.
   */
  @Bindable
  protected TabBarState chartTab;

  /**
   * Passed unchanged to each included tab's setTabStyle.
   */
  @Bindable
  protected ExtendedTabBar.OnTabClickListener tabBarItem;

  protected ViewQuoteChartTabbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
  }

  /**
   * Implementations must store the listener and flag it dirty so the next pass forwards it to all
   * seven tabs.
   */
  public abstract void setTabBarItem(@Nullable ExtendedTabBar.OnTabClickListener tabBarItem);

  public abstract void setChartTab(@Nullable TabBarState chartTab);
}
