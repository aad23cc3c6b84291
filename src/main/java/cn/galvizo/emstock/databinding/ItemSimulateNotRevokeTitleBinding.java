/*
 * Declares the abstract binding for a title row layout: it exposes one non-null view as
 * backgroundView and forwards its construction arguments to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSimulateNotRevokeTitleBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  protected ItemSimulateNotRevokeTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
  }
}
