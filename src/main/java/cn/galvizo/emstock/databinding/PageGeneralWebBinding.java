/*
 * Declares the bound views of a layout made of a LinearLayout root holding a WebViewLayout.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.WebViewLayout;

public abstract class PageGeneralWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final WebViewLayout webView;

  /**
   * webViewLayout is a second name for the same webView object, assigned from it in the
   * constructor.
   */
  public final WebViewLayout webViewLayout;
  protected PageGeneralWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout root, WebViewLayout webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.webView = webView;
    this.webViewLayout = this.webView;
  }
}
