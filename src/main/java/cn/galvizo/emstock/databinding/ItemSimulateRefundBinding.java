/*
 * Abstract binding for a refund list row that exposes the container layout and holds the SecuShare
 * record the row shows; the subclass stores it through setSecuShare and writes it to the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nano.SecuShareResponse;

public abstract class ItemSimulateRefundBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected SecuShareResponse.SecuShare_Response.SecuShare secuShare;

  protected ItemSimulateRefundBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * Implementations store the record and schedule a rebind; null is allowed.
   */
  public abstract void setSecuShare(@Nullable SecuShareResponse.SecuShare_Response.SecuShare secuShare);
}
