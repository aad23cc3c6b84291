/*
 * Exposes an ImageView and a WebViewLayout from a live detail layout as public fields, assigned
 * once by the subclass constructor together with its count of observed fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.WebViewLayout;

public abstract class ActivityLiveDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final WebViewLayout webViewLayout;

  protected ActivityLiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, WebViewLayout webViewLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.webViewLayout = webViewLayout;
  }
}
