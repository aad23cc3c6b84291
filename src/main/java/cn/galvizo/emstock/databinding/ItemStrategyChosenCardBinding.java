/*
 * Abstract binding for a chosen-strategy card. It holds the card's views and five bindable inputs:
 * the listener, the stock item, and the showChart, highlighted and expanded flags. Subclasses
 * implement the setters. Only showChart and highlighted have getters here, and setItem is a second
 * entry point that delegates to setStockItem.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.value.chosen.StrategyChosenAdapter;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FsChartView;

public abstract class ItemStrategyChosenCardBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FsChartView chartView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final DigitalTextView priceView;

  @NonNull
  public final TextView changeView;

  @NonNull
  public final DigitalTextView amountView;

  @Bindable
  protected StrategyChosenAdapter.StrategyItemListener listener;

  @Bindable
  protected ChosenStockItem stockItem;

  /**
   * These plain fields back isShowChart and isHighlighted; expanded has an abstract setter but no
   * getter in this class.
   */
  @Bindable
  protected boolean showChart;

  @Bindable
  protected boolean highlighted;

  @Bindable
  protected boolean expanded;

  /**
   * These four are not separate views: the constructor points them at priceView, priceLayout,
   * changeView and chartView, so both names of each pair reach the same widget.
   */
  public final DigitalTextView expandButton;
  public final LinearLayout goodsLayout;
  public final TextView optionalButton;
  public final FsChartView strategyRowContainer;
  /**
   * Views are stored exactly as passed, and the four alias fields are filled last from the fields
   * already assigned.
   */
  protected ItemStrategyChosenCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, FsChartView chartView, ImageView iconView,
      LinearLayout priceLayout, RelativeLayout headerLayout, LinearLayout footerLayout,
      TextView nameView, DigitalTextView priceView, TextView changeView,
      DigitalTextView amountView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.chartView = chartView;
    this.iconView = iconView;
    this.priceLayout = priceLayout;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.nameView = nameView;
    this.priceView = priceView;
    this.changeView = changeView;
    this.amountView = amountView;
    this.expandButton = this.priceView;
    this.goodsLayout = this.priceLayout;
    this.optionalButton = this.changeView;
    this.strategyRowContainer = this.chartView;
  }

  public abstract void setShowChart(boolean showChart);

  public boolean isShowChart() {
    return this.showChart;
  }

  public abstract void setHighlighted(boolean highlighted);

  public boolean isHighlighted() {
    return this.highlighted;
  }

  public abstract void setExpanded(boolean expanded);

  public abstract void setStockItem(@Nullable ChosenStockItem stockItem);

  public abstract void setListener(@Nullable StrategyChosenAdapter.StrategyItemListener listener);

  /**
   * Delegates to setStockItem, so setItem and setStockItem update the same bindable stockItem.
   */
  public void setItem(ChosenStockItem value) {
    setStockItem(value);
  }
}
