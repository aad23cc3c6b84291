/*
 * Declares the typed view handles and bound values for a page with a title, a progress bar, a
 * scrolling web view and a description. A subclass looks up the views and hands them to the
 * constructor, which stores each in a final field once. Callers supply progress, caption and
 * description through the three abstract setters, and the subclass turns each into a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.WebViewLayout;

public abstract class PageLearnGaojiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final WebViewLayout webView;

  /**
   * Holds the last value given to setProgress; the subclass reads this field when binding rather
   * than querying the ProgressBar.
   */
  @Bindable
  protected int progress;

  @Bindable
  protected String caption;

  @Bindable
  protected String description;

  /**
   * _localFieldCount is the number of observable fields the subclass may register listeners on;
   * the view arguments arrive in the order the subclass casts them from its bindings array.
   */
  protected PageLearnGaojiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout container, ProgressBar progressBar,
      ConstraintLayout rootLayout, NestedScrollView scrollView, TextView titleView,
      WebViewLayout webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.titleView = titleView;
    this.webView = webView;
  }

  public abstract void setProgress(int progress);

  public abstract void setCaption(@Nullable String caption);

  public abstract void setDescription(@Nullable String description);
}
