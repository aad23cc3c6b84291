/*
 * Declares the public TextView text of the footer binding, handed in by
 * FooterIndSettingBindingImpl's constructor; no bindable variables are declared.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterIndSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected FooterIndSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount
    );
    this.text = text;
  }
}
