/*
 * Base binding for a feedback topic row that holds the bindable FeedbackTopicItem and exposes the
 * container, date and title views to callers; ItemFeedbackTopicalListBindingImpl fills it from
 * mapped views and adds setItem.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

public abstract class ItemFeedbackTopicalListBinding extends androidx.databinding.ViewDataBinding {

  // variables
  @Bindable
  protected cn.galvizo.acg.act.my.feedback.FeedbackTopicItem item;

  @NonNull
  public final android.widget.FrameLayout container;
  @NonNull
  public final android.widget.TextView dateText;
  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The subclass passes views in the order container, titleText, dateText; localFieldCount is the
   * number of observables it tracks.
   */
  protected ItemFeedbackTopicalListBinding(Object bindingComponent, View root, int localFieldCount, android.widget.FrameLayout container, android.widget.TextView titleText, android.widget.TextView dateText) {
    super(bindingComponent, root, localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.dateText = dateText;
  }
}
