/*
 * Exposes a close button and a WebViewEx from a dialog layout as final fields, set once by a
 * subclass constructor after the base class records the root and its observed-field count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.WebViewEx;

public abstract class DialogBengbengWebAdBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final WebViewEx adWebView;

  protected DialogBengbengWebAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, WebViewEx adWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.adWebView = adWebView;
  }
}
