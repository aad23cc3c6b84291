/*
 * Abstract binding exposing a FrameLayout, a PieChart and a TextView from one layout, all assigned
 * once in the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;

public abstract class LayoutPercentPieChartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView textView;

  /**
   * tvPercent is not a separate view: the constructor assigns it the same TextView as textView, so
   * both names reach one object.
   */
  public final TextView tvPercent;
  protected LayoutPercentPieChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout, PieChart pieChart, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.pieChart = pieChart;
    this.textView = textView;
    this.tvPercent = this.textView;
  }
}
