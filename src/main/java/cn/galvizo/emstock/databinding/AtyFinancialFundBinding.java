/*
 * Declares the view fields for a fund screen: a title bar and title text, a tab indicator, a page
 * switcher, and a segment group of six radio buttons. It also holds a bindable
 * FinancialFundAtyViewModel slot. A concrete subclass passes the views in through the constructor
 * and implements setFundData.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.financial.fund.FinancialFundAtyViewModel;
import cn.galvizo.acg.widget.SegmentGroup;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class AtyFinancialFundBinding extends ViewDataBinding {
  @NonNull
  public final TabPageIndicator tabIndicator;

  @NonNull
  public final PageSwitcher pageSwitcher;

  @NonNull
  public final SegmentGroup segmentGroup;

  @NonNull
  public final RadioButton tabRadio1;

  @NonNull
  public final RadioButton tabRadio2;

  @NonNull
  public final RadioButton tabRadio3;

  @NonNull
  public final RadioButton tabRadio4;

  @NonNull
  public final RadioButton tabRadio5;

  @NonNull
  public final RadioButton tabRadio6;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView titleText;

  @Bindable
  protected FinancialFundAtyViewModel mFundData;

  /**
   * These are period names for the numbered buttons, assigned in the constructor to the same
   * objects: day is tabRadio3, month tabRadio1, quarter tabRadio2, this year tabRadio6, week
   * tabRadio4 and year tabRadio5. They are aliases, not extra views, so a change made through one
   * name shows through the other.
   */
  public final RadioButton tabRadioDay;
  public final RadioButton tabRadioMonth;
  public final RadioButton tabRadioQuarter;
  public final RadioButton tabRadioThisYear;
  public final RadioButton tabRadioWeek;
  public final RadioButton tabRadioYear;
  protected AtyFinancialFundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabPageIndicator tabIndicator, PageSwitcher pageSwitcher, SegmentGroup segmentGroup,
      RadioButton tabRadio1, RadioButton tabRadio2, RadioButton tabRadio3, RadioButton tabRadio4,
      RadioButton tabRadio5, RadioButton tabRadio6, TitleBar titleBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabIndicator = tabIndicator;
    this.pageSwitcher = pageSwitcher;
    this.segmentGroup = segmentGroup;
    this.tabRadio1 = tabRadio1;
    this.tabRadio2 = tabRadio2;
    this.tabRadio3 = tabRadio3;
    this.tabRadio4 = tabRadio4;
    this.tabRadio5 = tabRadio5;
    this.tabRadio6 = tabRadio6;
    this.titleBar = titleBar;
    this.titleText = titleText;
    this.tabRadioDay = this.tabRadio3;
    this.tabRadioMonth = this.tabRadio1;
    this.tabRadioQuarter = this.tabRadio2;
    this.tabRadioThisYear = this.tabRadio6;
    this.tabRadioWeek = this.tabRadio4;
    this.tabRadioYear = this.tabRadio5;
  }

  /**
   * Takes a nullable model; how the model reaches the views is left to the subclass.
   */
  public abstract void setFundData(@Nullable FinancialFundAtyViewModel fundData);
}
