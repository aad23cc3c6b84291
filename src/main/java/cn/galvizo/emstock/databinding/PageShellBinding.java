/*
 * Base binding type for a layout whose single bound view is its root FrameLayout, exposed as
 * rootFrame; it declares no variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PageShellBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootFrame;

  protected PageShellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootFrame = rootFrame;
  }
}
