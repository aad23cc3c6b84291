/*
 * Declares the binding for one stock row: mGoods holds the Goods to display and is bindable, and
 * setGoods is left abstract for the implementing class.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

abstract public class ItemMyL2stockselectionStockBinding extends ViewDataBinding {

  @Bindable
  protected Goods mGoods;

  protected ItemMyL2stockselectionStockBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);}

  public abstract void setGoods(@Nullable Goods Goods);
}
