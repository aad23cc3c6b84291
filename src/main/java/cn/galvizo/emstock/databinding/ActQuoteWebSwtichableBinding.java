/*
 * Holds typed references to a title bar and a frame container for one layout; a concrete binding
 * maps the views and passes them through the protected constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActQuoteWebSwtichableBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TitleBar titleBar;

  protected ActQuoteWebSwtichableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleBar = titleBar;
  }
}
