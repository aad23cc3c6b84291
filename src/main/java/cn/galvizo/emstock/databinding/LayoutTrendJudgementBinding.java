/*
 * Abstract binding for a trend layout that holds final references to a ChartView, a RelativeLayout
 * for the content and a TextView for the trend label; the subclass maps which views fill these
 * fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.chart.ChartView;

public abstract class LayoutTrendJudgementBinding extends ViewDataBinding {

  @NonNull
  public final ChartView chartView;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView trendText;

  /**
   * The subclass passes views taken from its mapped array; this class keeps no other state.
   */
  protected LayoutTrendJudgementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChartView chartView, RelativeLayout contentLayout, TextView trendText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
    this.contentLayout = contentLayout;
    this.trendText = trendText;
  }
}
