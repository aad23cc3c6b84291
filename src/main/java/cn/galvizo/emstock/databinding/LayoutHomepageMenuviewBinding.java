/*
 * Declares the views and variables of a home page menu layout: five included icon-list bindings, a
 * click listener and a list of menu entries. The concrete subclass implements the two abstract
 * setters. setClickListener and setMenus are alternate names that forward to those setters, so
 * either name stores the value and triggers the same rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.home.HomePage;
import cn.galvizo.acg.data.protocol.webapi.home.HomePageMenuInfo;

import java.util.List;

public abstract class LayoutHomepageMenuviewBinding extends ViewDataBinding {
  @NonNull
  public final ItemHomepageIconListBinding iconListItem1;

  @NonNull
  public final ItemHomepageIconListBinding iconListItem2;

  @NonNull
  public final ItemHomepageIconListBinding iconListItem3;

  @NonNull
  public final ItemHomepageIconListBinding iconListItem4;

  @NonNull
  public final ItemHomepageIconListBinding iconListItem5;

  /**
   * Read by the subclass during a pass and given to all five items as their click handler.
   */
  @Bindable
  protected HomePage.MenuItemClickListener pageModel;

  /**
   * Entries 0 to 4 feed the five items in order; entries past index 4 are not read.
   */
  @Bindable
  protected List<HomePageMenuInfo> menuItems;

  protected LayoutHomepageMenuviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ItemHomepageIconListBinding iconListItem1, ItemHomepageIconListBinding iconListItem2,
      ItemHomepageIconListBinding iconListItem3, ItemHomepageIconListBinding iconListItem4,
      ItemHomepageIconListBinding iconListItem5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconListItem1 = iconListItem1;
    this.iconListItem2 = iconListItem2;
    this.iconListItem3 = iconListItem3;
    this.iconListItem4 = iconListItem4;
    this.iconListItem5 = iconListItem5;
  }

  public abstract void setPageModel(
      @Nullable HomePage.MenuItemClickListener pageModel);

  public abstract void setMenuItems(@Nullable List<HomePageMenuInfo> menuItems);

  public void setClickListener(HomePage.MenuItemClickListener value) {
    setPageModel(value);
  }

  public void setMenus(List<HomePageMenuInfo> value) {
    setMenuItems(value);
  }
}
