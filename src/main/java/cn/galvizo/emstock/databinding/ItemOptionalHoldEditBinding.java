/*
 * Declares the bound row for a held OptionEditItem: it exposes iconView and labelView to callers,
 * keeps the item in the bindable mHold field, and leaves setHold to a subclass that stores the
 * item and refreshes the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.option.OptionEditItem;

public abstract class ItemOptionalHoldEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView labelView;

  @Bindable
  protected OptionEditItem mHold;

  protected ItemOptionalHoldEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iconView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.labelView = labelView;
  }

  public abstract void setHold(@Nullable OptionEditItem hold);
}
