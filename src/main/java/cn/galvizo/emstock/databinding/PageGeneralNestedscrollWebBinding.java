/*
 * Declares the bound views of a layout with a LinearLayout root, a NestedScrollView and a
 * WebViewLayout, which subclasses supply through the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.WebViewLayout;

public abstract class PageGeneralNestedscrollWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WebViewLayout webView;

  /**
   * container and webViewLayout are second names for the same root and webView objects, assigned
   * from them in the constructor.
   */
  public final LinearLayout container;

  public final WebViewLayout webViewLayout;
  protected PageGeneralNestedscrollWebBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout root, NestedScrollView scrollView,
      WebViewLayout webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.scrollView = scrollView;
    this.webView = webView;
    this.container = this.root;
    this.webViewLayout = this.webView;
  }
}
