/*
 * Abstract binding for an option item layout that exposes its FrameLayout root and a bindable
 * ObservableBoolean, selected, which subclasses set through setSelected.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuoteFooterBarOptionBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * Held as an observable, so the implementation rebinds when the value flips and not only when a
   * new object is set.
   */
  @Bindable
  protected ObservableBoolean selected;

  protected ItemQuoteFooterBarOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  public abstract void setSelected(@Nullable ObservableBoolean selected);
}
