/*
 * Base binding for a three-row index layout. It holds a click handler and an untyped observable
 * goods list, with abstract setters that a subclass implements to store them and push them into
 * the rows.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import app.market.sort.GoodsClickListener;

public abstract class IncludeStockindexesBinding extends ViewDataBinding {
  @Bindable
  protected GoodsClickListener clickHandler;

  @Bindable
  protected ObservableArrayList goodsList;

  protected IncludeStockindexesBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickHandler(@Nullable GoodsClickListener ClickHandler);

  public abstract void setGoodsList(@Nullable ObservableArrayList goodsList);
}
