/*
 * Declares the binding for a section title row. The action text and divider views are fixed at
 * construction. Two bindable values, a visibility flag and a title string, are accepted through
 * abstract setters that the concrete subclass implements.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeL2StockselTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  @NonNull
  public final View dividerView;

  @Bindable
  protected Boolean visible;

  @Bindable
  protected String title;

  /**
   * A second name for the same view as actionText, assigned in the constructor.
   */
  public final TextView textMore;
  protected IncludeL2StockselTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView actionText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.dividerView = dividerView;
    this.textMore = this.actionText;
  }

  public abstract void setVisible(@Nullable Boolean visible);

  public abstract void setTitle(@Nullable String title);
}
