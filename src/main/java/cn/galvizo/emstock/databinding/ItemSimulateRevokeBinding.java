/*
 * Abstract binding for a revoke list row that exposes a background view and holds the Entrust
 * record the row shows.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nano.EntrustResponse;

public abstract class ItemSimulateRevokeBinding extends ViewDataBinding {

  @NonNull
  public final View bgView;

  @Bindable
  protected EntrustResponse.Entrust_Response.Entrust entrust;

  /**
   * bgView is handed in by the subclass and kept as a final public field.
   */
  protected ItemSimulateRevokeBinding(Object _bindingComponent, View _root, int _localFieldCount, View bgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
  }
}
