/*
 * Declares a binding that exposes a FundFsChartView as chartView and holds one bindable
 * ManagerFundItemModel in mItem, set through a subclass's setItem and read back by getItem.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.widget.FundFsChartView;
import cn.galvizo.acg.data.protocol.webapi.fund.ManagerFundItemModel;

public abstract class ItemFundHomeManagerFundBinding extends ViewDataBinding {
  @Bindable
  protected ManagerFundItemModel mItem;

  @NonNull
  public final FundFsChartView chartView;

  /**
   * The chart view comes from the subclass constructor and is final, so it stays the same view for
   * the binding's lifetime.
   */
  protected ItemFundHomeManagerFundBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FundFsChartView chartView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartView = chartView;
  }

  public abstract void setItem(@Nullable ManagerFundItemModel item);

  @Nullable
  public ManagerFundItemModel getItem() {
    return mItem;
  }
}
