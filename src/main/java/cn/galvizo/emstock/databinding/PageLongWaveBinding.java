/*
 * Holds a frame container, an image view and a WebViewEx taken from an inflated layout. No
 * bindable variables are declared here, so a concrete subclass only passes these views and its
 * local field count through the protected constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.WebViewEx;

public abstract class PageLongWaveBinding extends ViewDataBinding {

   @NonNull
   public final FrameLayout container;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final WebViewEx webView;

   protected PageLongWaveBinding(Object _bindingComponent, View _root, int _localFieldCount
         ,FrameLayout container ,ImageView imageView ,WebViewEx webView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.container = container;
      this.imageView = imageView;
      this.webView = webView;
   }
}
