/*
 * Declares the views of a layout holding two text views and a RecyclerView, plus a bindable
 * nullable Integer, mSelected, whose setter is abstract and must be supplied by a concrete
 * binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PopFundStockPoolFilterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  protected Integer mSelected;

  /**
   * Stores the three views as given; the local field count passes straight to ViewDataBinding.
   */
  protected PopFundStockPoolFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLeft, TextView tvRight, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.recyclerView = recyclerView;
  }

  public abstract void setSelected(@Nullable Integer selected);
}
