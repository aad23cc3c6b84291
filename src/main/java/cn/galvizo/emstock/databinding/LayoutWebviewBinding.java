/*
 * Abstract binding for a web view page with a loading and error overlay. It exposes the frames,
 * content layout, progress bar, title, icon and WebViewEx as final fields, and holds two bindable
 * booleans, loading and error, that the subclass turns into view visibility. The setters are
 * abstract so the subclass can mark dirty bits and request a rebind; getLoading returns the stored
 * flag.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.WebViewEx;

public abstract class LayoutWebviewBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout bottomFrame;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @Bindable
  protected boolean loading;

  @NonNull
  public final FrameLayout topFrame;

  @Bindable
  protected boolean error;

  @NonNull
  public final WebViewEx webView;

  /**
   * The parameter order puts bottomFrame before topFrame, unlike the field order; callers must
   * pass views in this parameter order.
   */
  protected LayoutWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomFrame, FrameLayout topFrame, ConstraintLayout contentLayout,
      ProgressBar progressBar, TextView titleText, ImageView iconView, WebViewEx webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topFrame = topFrame;
    this.bottomFrame = bottomFrame;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
    this.iconView = iconView;
    this.webView = webView;
  }

  public abstract void setLoading(boolean loading);

  public boolean getLoading() {
    return this.loading;
  }

  public abstract void setError(boolean error);
}
