/*
 * Declares the binding for a finance chart page: non-null references to a bar chart and its
 * container layout, plus a finance view model variable that a concrete subclass must accept
 * through setFinance.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.klinestory.finance.QuoteKsFinanceViewModel;

import com.github.mikephil.charting.charts.BarChart;

public abstract class PageQuoteKsFinanceBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout chartContainer;

  /**
   * Held here for subclasses, which assign it in setFinance.
   */
  @Bindable
  protected QuoteKsFinanceViewModel mFinance;

  protected PageQuoteKsFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, LinearLayout chartContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.chartContainer = chartContainer;
  }

  public abstract void setFinance(@Nullable QuoteKsFinanceViewModel finance);
}
