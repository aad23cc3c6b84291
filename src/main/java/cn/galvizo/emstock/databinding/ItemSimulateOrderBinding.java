/*
 * Declares the abstract binding for an order row: subclasses keep the bindable Entrust message in
 * mEntrust and pass one non-null backgroundView to the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nano.EntrustResponse;

public abstract class ItemSimulateOrderBinding extends ViewDataBinding {
  @Bindable
  protected EntrustResponse.Entrust_Response.Entrust mEntrust;

  @NonNull
  public final View backgroundView;

  protected ItemSimulateOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
  }
}
