/*
 * Abstract binding for a page with a TitleBar and a FrameLayout, exposing both as final fields;
 * the subclass maps the views and applies theme colours to the title bar.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class PageAdvisorHomeBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TitleBar titleBar;

  protected PageAdvisorHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.titleBar = titleBar;
  }
}
