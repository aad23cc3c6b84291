/*
 * Base binding for the fund-flow goods list. It holds a recycler view and the view model slot, and
 * leaves storing the model and scheduling a rebind to the subclass's setPageData.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.business.hk.north_south_fund.HGTFundFlowViewModel;

public abstract class PageHgtFundFlowGoodsBinding extends ViewDataBinding {
  protected PageHgtFundFlowGoodsBinding(Object _bindingComponent,
        View _root, int _localFieldCount, RecyclerView recyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * The shown implementation stores the model, marks it dirty and requests a rebind.
   */
  public abstract void setPageData(@Nullable HGTFundFlowViewModel PageData);

  @Bindable
  protected HGTFundFlowViewModel pageData;

  @NonNull
  public final RecyclerView recyclerView;
}
