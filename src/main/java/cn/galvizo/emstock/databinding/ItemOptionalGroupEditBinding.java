/*
 * Declares the bound row for an OptionGroup: it exposes the two icon views located by id, keeps
 * the group in the bindable mGroup field, and leaves setGroup to a subclass that stores the value
 * and refreshes the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.option.OptionGroup;

public abstract class ItemOptionalGroupEditBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  @Bindable
  protected OptionGroup mGroup;

  protected ItemOptionalGroupEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconLeft, ImageView iconRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLeft = iconLeft;
    this.iconRight = iconRight;
  }

  public abstract void setGroup(@Nullable OptionGroup group);
}
