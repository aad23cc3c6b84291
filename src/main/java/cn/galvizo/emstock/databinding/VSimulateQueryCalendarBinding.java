package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the query calendar binding. It exposes the title, start and end time views for callers
 * to fill.
 */
public abstract class VSimulateQueryCalendarBinding extends ViewDataBinding {
  @NonNull
  public final TextView endTimeView;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final TextView titleView;

  /**
   * The view arguments are stored exactly as passed. Their binding indexes are set by the
   * subclass.
   */
  public final TextView tvBeginDate;
  public final TextView tvEndDate;
  public final TextView tvSearch;
  protected VSimulateQueryCalendarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView endTimeView, TextView startTimeView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endTimeView = endTimeView;
    this.startTimeView = startTimeView;
    this.titleView = titleView;
    // The page's names: the two date fields (bordered, as the Impl styles titleView and endTimeView) and the red
    // 查询 button (startTimeView).
    this.tvBeginDate = this.titleView;
    this.tvEndDate = this.endTimeView;
    this.tvSearch = this.startTimeView;
  }
}
