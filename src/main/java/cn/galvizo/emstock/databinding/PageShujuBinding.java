/*
 * Base binding type for a layout with a bar chart, top and bottom LinearLayouts, two
 * AutoShrinkDigitalTextViews named priceView and changeView, and a plain divider view. All of
 * these are passed to the constructor and held as final fields. A protected bindable
 * PankouViewModel field is left for an implementing class to fill. The superclass receives the
 * component, root and observable slot count unchanged.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;
import cn.galvizo.acg.widget.AutoShrinkDigitalTextView;

import com.github.mikephil.charting.charts.BarChart;

public abstract class PageShujuBinding extends ViewDataBinding {
  @NonNull
  public final BarChart chart;

  @NonNull
  public final LinearLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AutoShrinkDigitalTextView priceView;

  @NonNull
  public final AutoShrinkDigitalTextView changeView;

  @NonNull
  public final View dividerView;

  @Bindable
  protected PankouViewModel mPankouModel;

  protected PageShujuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart chart, LinearLayout topLayout, LinearLayout bottomLayout,
      AutoShrinkDigitalTextView priceView, AutoShrinkDigitalTextView changeView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chart = chart;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.priceView = priceView;
    this.changeView = changeView;
    this.dividerView = dividerView;
  }
}
