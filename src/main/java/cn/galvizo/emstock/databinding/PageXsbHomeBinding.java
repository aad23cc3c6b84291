/*
 * Declares the views and bindable inputs of a page with a title bar, a tab indicator and a page
 * switcher. Subclasses implement the setters for the click listener and the item list.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import app.market.sort.GoodsClickListener;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class PageXsbHomeBinding extends ViewDataBinding {
  @Bindable
  protected ObservableArrayList items;

  @Bindable
  protected GoodsClickListener viewModel;

  @NonNull
  public final TabPageIndicator tabIndicator;

  @NonNull
  public final PageSwitcher pageSwitcher;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Set in the constructor to tabIndicator and pageSwitcher, so both pairs of names reach the same
   * view objects.
   */
  public final TabPageIndicator indicator;
  public final PageSwitcher viewPager;
  protected PageXsbHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabPageIndicator tabIndicator, PageSwitcher pageSwitcher, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.pageSwitcher = pageSwitcher;
    this.titleBar = titleBar;
    this.indicator = this.tabIndicator;
    this.viewPager = this.pageSwitcher;
  }

  public abstract void setViewModel(@Nullable GoodsClickListener viewModel);

  /**
   * items is a raw ObservableArrayList, so no element type is checked at compile time.
   */
  public abstract void setItems(@Nullable ObservableArrayList items);
}
