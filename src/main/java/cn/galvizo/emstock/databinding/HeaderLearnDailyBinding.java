/*
 * Holds direct references to the views of a header that pairs a looping page switcher and its
 * circle indicator with three tab indicators, left and right arrow images, a radio group of four
 * custom radio buttons and a title text. A concrete subclass locates the views and passes them to
 * the protected constructor, which stores each one once in a final field. The bound DailyViewModel
 * is kept in mDailyData and is changed through setDailyData, whose body the subclass supplies.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.learn.daily.DailyViewModel;
import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.acg.widget.CustomRadioButton;
import cn.galvizo.acg.widget.LoopPageSwitcherEx;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class HeaderLearnDailyBinding extends ViewDataBinding {
  @NonNull
  public final LoopPageSwitcherEx pageSwitcher;

  @NonNull
  public final FrameLayout pageContainer;

  @NonNull
  public final CircleIndicator pageIndicator;

  @NonNull
  public final TabPageIndicator firstTabIndicator;

  @NonNull
  public final TabPageIndicator secondTabIndicator;

  @NonNull
  public final TabPageIndicator thirdTabIndicator;

  @NonNull
  public final ImageView leftArrow;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final CustomRadioButton radioOne;

  @NonNull
  public final CustomRadioButton radioTwo;

  @NonNull
  public final CustomRadioButton radioThree;

  @NonNull
  public final CustomRadioButton radioFour;

  @NonNull
  public final TextView titleText;

  /**
   * Current view model for this header; it is marked bindable so the binding can report it as a
   * changed property, and being protected lets the subclass's setter write it.
   */
  @Bindable
  protected DailyViewModel mDailyData;

  protected HeaderLearnDailyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoopPageSwitcherEx pageSwitcher, FrameLayout pageContainer, CircleIndicator pageIndicator,
      TabPageIndicator firstTabIndicator, TabPageIndicator secondTabIndicator,
      TabPageIndicator thirdTabIndicator, ImageView leftArrow, ImageView rightArrow,
      RadioGroup tabGroup, CustomRadioButton radioOne, CustomRadioButton radioTwo,
      CustomRadioButton radioThree, CustomRadioButton radioFour, TextView titleText) {
    // The local field count tells the base class how many observable slots to set aside for change
    // listeners before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.pageSwitcher = pageSwitcher;
    this.pageContainer = pageContainer;
    this.pageIndicator = pageIndicator;
    this.firstTabIndicator = firstTabIndicator;
    this.secondTabIndicator = secondTabIndicator;
    this.thirdTabIndicator = thirdTabIndicator;
    this.leftArrow = leftArrow;
    this.rightArrow = rightArrow;
    this.tabGroup = tabGroup;
    this.radioOne = radioOne;
    this.radioTwo = radioTwo;
    this.radioThree = radioThree;
    this.radioFour = radioFour;
    this.titleText = titleText;
  }

  public abstract void setDailyData(@Nullable DailyViewModel dailyData);
}
