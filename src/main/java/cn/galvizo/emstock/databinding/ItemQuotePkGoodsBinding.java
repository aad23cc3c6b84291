/*
 * Abstract binding for a goods tile: it exposes the container, code and name views and a bindable
 * GoodsItem, and leaves setItem to the implementation, which maps the item's goods and selected
 * state onto those views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.pk.PkGoodsGridAdapter;

public abstract class ItemQuotePkGoodsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView codeView;

  @NonNull
  public final TextView nameView;

  protected ItemQuotePkGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView codeView, TextView nameView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.codeView = codeView;
    this.nameView = nameView;
  }

  /**
   * Read by executeBindings in the implementation; while it is null there are no texts and the
   * tile is treated as not selected.
   */
  @Bindable
  protected PkGoodsGridAdapter.GoodsItem mItem;

  public abstract void setItem(@Nullable PkGoodsGridAdapter.GoodsItem item);
}
