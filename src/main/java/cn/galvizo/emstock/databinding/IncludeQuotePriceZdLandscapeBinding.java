/*
 * Declares the bindable goods variable for a landscape price row, leaving setGoods abstract. The
 * generated subclass stores the value and rebinds whenever setGoods is called.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class IncludeQuotePriceZdLandscapeBinding extends ViewDataBinding {
  @Bindable
  protected Goods goods;

  protected IncludeQuotePriceZdLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setGoods(@Nullable Goods goods);
}
