/*
 * Base binding type for a layout with a RecyclerView and a TitleBar, both exposed as final fields.
 * It also declares a bindable StockConnectViewModel field that the implementing class fills
 * through setSgtModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.business.hk.sgt.StockConnectViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class PageSgtBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleBar titleBar;

  @Bindable
  protected StockConnectViewModel mSgtModel;

  protected PageSgtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  public abstract void setSgtModel(@Nullable StockConnectViewModel sgtModel);

  /**
   * Alias that forwards to setSgtModel, so both names set the same model and trigger the same
   * rebind.
   */
  public void setModel(StockConnectViewModel value) {
    setSgtModel(value);
  }
}
