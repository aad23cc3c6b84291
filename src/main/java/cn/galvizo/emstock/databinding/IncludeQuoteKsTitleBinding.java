/*
 * Declares the typed views of a title layout (a text view and a divider) and two bindable values,
 * a title String and a text CharSequence, whose setters a subclass implements.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class IncludeQuoteKsTitleBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Views arrive already located and cast, and the local field count passes straight to
   * ViewDataBinding.
   */
  protected IncludeQuoteKsTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleView, android.view.View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.divider = divider;
  }
  @NonNull
  public final android.widget.TextView titleView;
  @NonNull
  public final android.view.View divider;
  public abstract void setTitle(@Nullable java.lang.String title);
  @Bindable
  protected java.lang.String title;
  public abstract void setText(@Nullable java.lang.CharSequence text);
  @Bindable
  protected java.lang.CharSequence text;
}
