/*
 * Holds the one named child of this layout, a FrameLayout, which the concrete subclass supplies
 * once through the constructor and exposes as a final field.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewPopQuoteDapanBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  protected ViewPopQuoteDapanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
  }
}
