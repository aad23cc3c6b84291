/*
 * Declares the strategy card stock binding: three text views (name, pool name, and a
 * DigitalTextView for the change) plus the bound StockPoolInfo, which subclasses update through
 * setStockPoolInfo.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.strategy.StockPoolInfo;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class IncludeItemStrategyCardStockBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView poolNameView;

  @NonNull
  public final DigitalTextView changeView;

  /**
   * The Impl setter writes this field and schedules a rebind; both getters return it as it is.
   */
  @Bindable
  protected StockPoolInfo mStockPoolInfo;

  protected IncludeItemStrategyCardStockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView nameView, TextView poolNameView,
      DigitalTextView changeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.poolNameView = poolNameView;
    this.changeView = changeView;
  }

  public abstract void setStockPoolInfo(@Nullable StockPoolInfo stockPoolInfo);

  @Nullable
  public StockPoolInfo getStockPoolInfo() {
    return mStockPoolInfo;
  }

  /**
   * Returns the same field as getStockPoolInfo under a second name.
   */
  @Nullable
  public StockPoolInfo getStockPool() {
    return mStockPoolInfo;
  }
}
