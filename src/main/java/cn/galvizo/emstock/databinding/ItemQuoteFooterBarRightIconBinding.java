/*
 * Abstract binding for a right-icon item layout that exposes its FrameLayout root and holds the
 * bindable text and icon that the implementation writes into its label.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuoteFooterBarRightIconBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout root;

  @Bindable
  protected String text;

  @Bindable
  protected Drawable icon;

  protected ItemQuoteFooterBarRightIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }
}
