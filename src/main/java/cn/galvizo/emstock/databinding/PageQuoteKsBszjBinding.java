/*
 * Declares the view handles of a line chart panel, namely the chart, a legend row, three dividers
 * and the title, unit and value texts, plus a bindable detail view model that a subclass stores
 * through setFundFlowData.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.klinestory.fundflow.KStoryDetailViewModel;

import com.github.mikephil.charting.charts.LineChart;

public abstract class PageQuoteKsBszjBinding extends ViewDataBinding {
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final View middleDivider;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView unitText;

  @NonNull
  public final TextView valueText;

  @Bindable
  protected KStoryDetailViewModel mFundFlowData;

  /**
   * The chart comes first and the legend row arrives as linearLayout, unlike the field order;
   * callers must follow this parameter order, since the three Views and the three TextViews could
   * be swapped without a compile error.
   */
  protected PageQuoteKsBszjBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart lineChart, View bottomDivider, LinearLayout linearLayout, View middleDivider,
      View topDivider, TextView titleText, TextView unitText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = lineChart;
    this.bottomDivider = bottomDivider;
    this.legendLayout = linearLayout;
    this.middleDivider = middleDivider;
    this.topDivider = topDivider;
    this.titleText = titleText;
    this.unitText = unitText;
    this.valueText = valueText;
  }

  public abstract void setFundFlowData(@Nullable KStoryDetailViewModel fundFlowData);
}
