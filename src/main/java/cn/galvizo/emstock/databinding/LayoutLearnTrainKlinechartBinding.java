package cn.galvizo.emstock.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.chart.ChartView;

/**
 * Binding for the k-line chart layout. It has no variables, and it exposes only the chart view.
 */
public abstract class LayoutLearnTrainKlinechartBinding extends ViewDataBinding {

  // views
  @NonNull
  public final ChartView chart;

  /**
   * This constructor is protected since it is expected to be used from subclasses, not from outside.
   */
  public final ChartView chartView;
  protected LayoutLearnTrainKlinechartBinding(
      Object bindingComponent, android.view.View root,
      int localFieldCount, ChartView chart) {
    // Callers pass 0 as the local field count, so nothing is observed.
    super(bindingComponent, root, localFieldCount);
    this.chart = chart;
    this.chartView = this.chart;
  }
}
