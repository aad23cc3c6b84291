/*
 * Declares the bindable Goods variable for a grid cell and exposes its root LinearLayout and name
 * TextView; the Impl subclass fills the name, code and background from the goods and the theme.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class ItemHaoguGridCellBinding extends ViewDataBinding {
  @Bindable
  protected Goods mGoods;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView nameView;

  protected ItemHaoguGridCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.nameView = nameView;
  }
}
