/*
 * Declares the views and the bound FundMultiListViewModel of the multi-list page, for an
 * implementation class to fill and update. The views are a tab indicator, empty and error frames,
 * a page switcher and a recycler list.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.list.multi.FundMultiListViewModel;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class PageFundMultiListBinding extends ViewDataBinding {
  @NonNull
  public final TabPageIndicator tabIndicator;

  @NonNull
  public final FrameLayout layoutEmpty;

  @NonNull
  public final FrameLayout layoutError;

  @NonNull
  public final PageSwitcher pageSwitcher;

  @NonNull
  public final RecyclerView recyclerList;

  /**
   * The bind pass of the implementation reads this field. The implementation's setListModel stores
   * it and schedules a rebind.
   */
  @Bindable
  protected FundMultiListViewModel mListModel;

  /**
   * _localFieldCount tells the base class how many observables the subclass can register. The view
   * references are stored as given, in parameter order.
   */
  protected PageFundMultiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabPageIndicator tabIndicator, FrameLayout layoutEmpty, FrameLayout layoutError,
      PageSwitcher pageSwitcher, RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.layoutEmpty = layoutEmpty;
    this.layoutError = layoutError;
    this.pageSwitcher = pageSwitcher;
    this.recyclerList = recyclerList;
  }

  public abstract void setListModel(@Nullable FundMultiListViewModel listModel);
}
