/*
 * Declares the views of a header that combines a MegaTrendChart, three DigitalTextView values and
 * title and news texts, plus a bindable DaShiJudgeViewModel that a subclass installs through
 * setChartData. The constructor stores each view once, then points two extra fields at the title
 * and news views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.home.megatrends.DaShiJudgeViewModel;
import cn.galvizo.acg.act.home.megatrends.MegaTrendChart;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class HeaderMegatrendjudgeChartandnewsBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView newsView;

  @NonNull
  public final MegaTrendChart chart;

  @NonNull
  public final DigitalTextView firstValue;

  @NonNull
  public final DigitalTextView secondValue;

  @NonNull
  public final DigitalTextView thirdValue;

  @Bindable
  protected DaShiJudgeViewModel mChartData;

  /**
   * These fields have no views of their own; the constructor sets them from titleView and
   * newsView.
   */
  public final TextView tvNewsSummary;
  public final TextView tvNewsTitle;
  protected HeaderMegatrendjudgeChartandnewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleView, TextView newsView, MegaTrendChart chart,
      DigitalTextView firstValue, DigitalTextView secondValue, DigitalTextView thirdValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.newsView = newsView;
    this.chart = chart;
    this.firstValue = firstValue;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    // tvNewsSummary is titleView and tvNewsTitle is newsView, so writes through either name reach
    // the same TextView.
    this.tvNewsSummary = this.titleView;
    this.tvNewsTitle = this.newsView;
  }

  public abstract void setChartData(@Nullable DaShiJudgeViewModel chartData);

  /**
   * Forwards to setChartData, so both names install the same model.
   */
  public void setViewModel(DaShiJudgeViewModel value) {
    setChartData(value);
  }
}
