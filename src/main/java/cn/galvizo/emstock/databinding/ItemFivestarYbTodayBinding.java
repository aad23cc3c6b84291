/*
 * Base binding for a five-star report item. It exposes the tag flexbox and the title view and
 * holds the report that the subclass's setReport stores and marks for rebinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fivestar.ReportIndexModel;

public abstract class ItemFivestarYbTodayBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.flexbox.FlexboxLayout tagsLayout;

  @NonNull
  public final TextView titleView;

  @Bindable
  protected ReportIndexModel mReport;

  protected ItemFivestarYbTodayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.flexbox.FlexboxLayout tagsLayout, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagsLayout = tagsLayout;
    this.titleView = titleView;
  }

  /**
   * ItemFivestarYbTodayBindingImpl stores the report, which may be null, and requests a rebind.
   */
  public abstract void setReport(@Nullable ReportIndexModel report);
}
