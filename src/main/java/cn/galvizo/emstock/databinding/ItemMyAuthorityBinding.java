/*
 * Abstract base for a list row binding: it exposes the row's name and divider views as public
 * fields and keeps a bindable AccessItem for the concrete binding to render.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.access.AccessItem;

public abstract class ItemMyAuthorityBinding extends ViewDataBinding {
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView nameView;

  @Bindable
  protected AccessItem item;

  /**
   * The subclass passes in views it has already located.
   */
  protected ItemMyAuthorityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.dividerView = dividerView;
  }

  }
