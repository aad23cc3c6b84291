/*
 * Declares the row binding for one IndSettingPresenter.ParamItem. It exposes the icon ImageView
 * and the EditText input as public fields and keeps the bound item in mItem. setItem is abstract;
 * ItemIndSettingDetailBindingImpl implements it to store the item and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.ind.IndSettingPresenter;

public abstract class ItemIndSettingDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final EditText input;

  @Bindable
  protected IndSettingPresenter.ParamItem mItem;

  protected ItemIndSettingDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, EditText input) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.input = input;
  }

  public abstract void setItem(@Nullable IndSettingPresenter.ParamItem item);
}
