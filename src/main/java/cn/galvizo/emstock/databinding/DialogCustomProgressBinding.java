/*
 * Exposes one message TextView from a layout as a final field, set by a subclass constructor after
 * the base class is given the root and observed-field count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCustomProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView messageText;

  protected DialogCustomProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }
}
