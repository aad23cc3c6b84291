/*
 * Base binding type for a layout whose only view kept by reference is a LinearLayout; the
 * constructor forwards the binding component, root and watched-field count to ViewDataBinding and
 * keeps the LinearLayout.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutOptionLongclickPopcontrolBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout;

  protected LayoutOptionLongclickPopcontrolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout linearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
  }
}
