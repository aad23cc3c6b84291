/*
 * Declares the binding for one stock row inside a fund row. It has three bindable inputs: the
 * goods shown, its tag and whether the fund is closed. The parent sets all three whenever its fund
 * changes or it is fully invalidated.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.StockTagEntity;
import cn.galvizo.acg.share.model.Goods;

public abstract class ItemL2StockselFundStockBinding extends ViewDataBinding {
  @Bindable
  protected boolean close;

  @Bindable
  protected Goods goods;

  @Bindable
  protected StockTagEntity tagEntity;

  protected ItemL2StockselFundStockBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClose(boolean close);

  public abstract void setGoods(@Nullable Goods goods);

  public abstract void setTagEntity(@Nullable StockTagEntity tagEntity);
}
