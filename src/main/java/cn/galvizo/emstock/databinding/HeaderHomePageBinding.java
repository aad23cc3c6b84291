/*
 * Holds typed references to the views of a home page header, together with the two values bound to
 * it, for a concrete subclass to fill in and bind. The header has two banners with two circle
 * indicators, a tab indicator, three pagers, a title and four labels. It also nests seven item
 * bindings: four course items and three news items. The constructor only stores views that the
 * subclass has already located and links each nested binding to this one. The subclass implements
 * the two abstract setters that pass the view model and the event handler into its binding pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cn.galvizo.acg.act.home.HomePage;
import cn.galvizo.acg.act.home.HomeViewModel;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.BannerEx;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

/**
 * Views are exposed as public final fields so callers can reach them directly once the binding
 * exists. Each one is non-null for the lifetime of the binding.
 */
public abstract class HeaderHomePageBinding extends ViewDataBinding {
  @NonNull
  public final BannerEx mainBanner;

  @NonNull
  public final BannerEx subBanner;

  @NonNull
  public final TabPageIndicator tabIndicator;

  @NonNull
  public final CircleIndicator firstIndicator;

  @NonNull
  public final CircleIndicator secondIndicator;

  @NonNull
  public final IncludeHomePageCourseItemBinding courseItemFirst;

  @NonNull
  public final IncludeHomePageCourseItemBinding courseItemSecond;

  @NonNull
  public final IncludeHomePageCourseItemBinding courseItemThird;

  @NonNull
  public final IncludeHomePageCourseItemBinding courseItemFourth;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final IncludeHomePageToutiaoItemBinding newsItemFirst;

  @NonNull
  public final IncludeHomePageToutiaoItemBinding newsItemSecond;

  @NonNull
  public final IncludeHomePageToutiaoItemBinding newsItemThird;

  @NonNull
  public final AutoShrinkTextView titleText;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final ViewPager pagerFirst;

  @NonNull
  public final ViewPager pagerSecond;

  @NonNull
  public final ViewPager pagerThird;

  /**
   * Bindable value read by the subclass during binding. Callers change it through
   * setHomeViewModel, which the subclass implements.
   */
  @Bindable
  protected HomeViewModel homeViewModel;

  /**
   * Holds a HomePage.HomePageEventHandler, not a view or a model, and is changed through
   * setHeaderState.
   */
  @Bindable
  protected HomePage.HomePageEventHandler headerState;

  /**
   * Every view argument arrives already resolved, and the constructor does no lookup of its own. A
   * view passed in the wrong position would therefore be wired to the wrong field with no error
   * raised here. _localFieldCount sizes the base class's table of observed fields.
   */
  protected HeaderHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerEx mainBanner, BannerEx subBanner, TabPageIndicator tabIndicator,
      CircleIndicator firstIndicator, CircleIndicator secondIndicator,
      IncludeHomePageCourseItemBinding courseItemFirst,
      IncludeHomePageCourseItemBinding courseItemSecond,
      IncludeHomePageCourseItemBinding courseItemThird,
      IncludeHomePageCourseItemBinding courseItemFourth, LinearLayout containerLayout,
      IncludeHomePageToutiaoItemBinding newsItemFirst,
      IncludeHomePageToutiaoItemBinding newsItemSecond,
      IncludeHomePageToutiaoItemBinding newsItemThird, AutoShrinkTextView titleText,
      TextView labelFirst, TextView labelSecond, TextView labelThird, TextView labelFourth,
      ViewPager pagerFirst, ViewPager pagerSecond, ViewPager pagerThird) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainBanner = mainBanner;
    this.subBanner = subBanner;
    this.tabIndicator = tabIndicator;
    this.firstIndicator = firstIndicator;
    this.secondIndicator = secondIndicator;
    this.courseItemFirst = courseItemFirst;
    // Each nested item binding is marked as contained right after it is stored. A rebind requested
    // by a course or news item is then routed through this header binding instead of running on
    // its own.
    setContainedBinding(this.courseItemFirst);
    this.courseItemSecond = courseItemSecond;
    setContainedBinding(this.courseItemSecond);
    this.courseItemThird = courseItemThird;
    setContainedBinding(this.courseItemThird);
    this.courseItemFourth = courseItemFourth;
    setContainedBinding(this.courseItemFourth);
    this.containerLayout = containerLayout;
    this.newsItemFirst = newsItemFirst;
    setContainedBinding(this.newsItemFirst);
    this.newsItemSecond = newsItemSecond;
    setContainedBinding(this.newsItemSecond);
    this.newsItemThird = newsItemThird;
    setContainedBinding(this.newsItemThird);
    this.titleText = titleText;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.pagerFirst = pagerFirst;
    this.pagerSecond = pagerSecond;
    this.pagerThird = pagerThird;
  }

  /**
   * Null is accepted. What a null model shows is decided by the subclass's binding code.
   */
  public abstract void setHomeViewModel(@Nullable HomeViewModel homeViewModel);

  public abstract void setHeaderState(@Nullable HomePage.HomePageEventHandler headerState);
}
