/*
 * Declares the binding for a search-result section header: it exposes a single title view to
 * callers and keeps a bindable result item. Because the type is abstract, the implementing class
 * must provide setItem.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.globalsearch.GlobalSearchResultItem;

public abstract class ItemGlobalSearchHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  protected GlobalSearchResultItem item;

  protected ItemGlobalSearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setItem(@Nullable GlobalSearchResultItem item);
}
