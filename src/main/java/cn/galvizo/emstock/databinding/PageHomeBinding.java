/*
 * Declares the binding for the home page, with public final references to its eleven views and two
 * bindable variables: a HomeMenuViewModel and a menu tap listener. The views are an app bar, a
 * banner and its circle indicator, logo and ad images, tabs, two frames, a page switcher, a title
 * bar and a ViewPager. Subclasses implement the two setters and decide how these values reach the
 * views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.home.HomeMenuViewModel;
import cn.galvizo.acg.act.home.HomePage;
import cn.galvizo.acg.widget.BannerEx;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

import com.google.android.material.appbar.AppBarLayout;

public abstract class PageHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BannerEx banner;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TabPageIndicator pageTabs;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final PageSwitcher pageSwitcher;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected HomeMenuViewModel homeViewModel;

  @Bindable
  protected HomePage.MenuItemTapListener homeClickHandler;

  /**
   * Each view is passed in by the subclass constructor and stored once in a final field.
   */
  protected PageHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, BannerEx banner, ImageView logoImage, TabPageIndicator pageTabs,
      CircleIndicator circleIndicator, ImageView adImage, FrameLayout contentFrame,
      FrameLayout bottomFrame, PageSwitcher pageSwitcher, TitleBar titleBar, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.banner = banner;
    this.logoImage = logoImage;
    this.pageTabs = pageTabs;
    this.circleIndicator = circleIndicator;
    this.adImage = adImage;
    this.contentFrame = contentFrame;
    this.bottomFrame = bottomFrame;
    this.pageSwitcher = pageSwitcher;
    this.titleBar = titleBar;
    this.viewPager = viewPager;
  }

  public abstract void setHomeViewModel(@Nullable HomeMenuViewModel homeViewModel);

  /**
   * The setter's name differs from the field homeClickHandler, but its parameter has the same
   * listener type.
   */
  public abstract void setClickHandler(@Nullable HomePage.MenuItemTapListener homeClickHandler);
}
