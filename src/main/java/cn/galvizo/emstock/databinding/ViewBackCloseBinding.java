/*
 * Base binding for a layout that exposes one ImageView, closeIcon, which a subclass passes in with
 * its observable count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewBackCloseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIcon;

  protected ViewBackCloseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
  }
}
