/*
 * Declares the bindable Business record and four views of an item layout; being abstract, it
 * leaves all binding logic to a subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nano.BusinessResponse;

public abstract class ItemSimulateDealShenduBinding extends ViewDataBinding {
  @Bindable
  protected BusinessResponse.Business_Response.Business business;

  @NonNull
  public final LinearLayout dealRow;

  @NonNull
  public final LinearLayout summaryRow;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final View divider;

  /**
   * Views are stored as passed, and _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected ItemSimulateDealShenduBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout dealRow, LinearLayout summaryRow, TextView timeText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealRow = dealRow;
    this.summaryRow = summaryRow;
    this.timeText = timeText;
    this.divider = divider;
  }
}
