/*
 * Base binding that keeps the RecyclerView handed in by a subclass; no view-model setter is
 * declared, so callers use the view directly.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageMessageBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  protected PageMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
  }
}
