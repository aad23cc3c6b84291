/*
 * Base binding for a tab item layout; it exposes the title TextView and binds no variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeTabItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  protected IncludeTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
