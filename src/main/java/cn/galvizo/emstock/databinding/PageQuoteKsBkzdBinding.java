/*
 * Holds the single horizontal bar chart view of its layout, handed in by the subclass constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;

public abstract class PageQuoteKsBkzdBinding extends ViewDataBinding {
  @NonNull
  public final HorizontalBarChart barChart;

  protected PageQuoteKsBkzdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalBarChart barChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
  }
}
