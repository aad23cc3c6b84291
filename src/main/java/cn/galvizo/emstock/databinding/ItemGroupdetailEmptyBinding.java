/*
 * Declares the two views of a row layout, a LinearLayout container and a TextView; with no
 * bindable variable, subclasses only restyle them.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemGroupdetailEmptyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final TextView emptyTextView;

  /**
   * Views are stored exactly as passed by the subclass.
   */
  protected ItemGroupdetailEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout containerView, TextView emptyTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerView = containerView;
    this.emptyTextView = emptyTextView;
  }
}
