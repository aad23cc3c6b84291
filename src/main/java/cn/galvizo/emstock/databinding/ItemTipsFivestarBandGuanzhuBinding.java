/*
 * Declares a binding whose only exposed view is the text view guanzhuText, with no bindable
 * variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTipsFivestarBandGuanzhuBinding extends ViewDataBinding {
  @NonNull
  public final TextView guanzhuText;

  protected ItemTipsFivestarBandGuanzhuBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView guanzhuText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guanzhuText = guanzhuText;
  }
}
