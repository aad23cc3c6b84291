/*
 * Binding base for a page layout whose only exposed view is a RecyclerView, stored once in the
 * constructor as a public final field.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemFundYjyxPageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected ItemFundYjyxPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
