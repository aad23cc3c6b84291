/*
 * Abstract base for a goods row binding: it holds the container and divider views, which a
 * subclass passes in from its mapped view array, and the bindable mGoods field that the subclass
 * setter assigns.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class ItemAhBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final View divider;

  @Bindable
  protected Goods mGoods;

  protected ItemAhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout container, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.divider = divider;
  }
}
