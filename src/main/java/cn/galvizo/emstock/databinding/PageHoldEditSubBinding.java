/*
 * Declares the binding contract for a layout with a RecyclerView and one bindable
 * OptionHoldEditModel; a subclass supplies setHoldItem and the rebinding logic.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.option.OptionHoldEditModel;

public abstract class PageHoldEditSubBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Holds the item the subclass's executeBindings reads from.
   */
  @Bindable
  protected OptionHoldEditModel holdItem;

  protected PageHoldEditSubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setHoldItem(@Nullable OptionHoldEditModel holdItem);
}
