/*
 * Declares the row binding for a learning-history entry. It holds five views passed in through the
 * protected constructor and one bindable VideoHistoryModel, whose setter is left abstract for the
 * concrete binding to apply.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.VideoHistoryModel;

public abstract class ItemLearnHistoryContentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView thumb;

  @NonNull
  public final TextView teacherText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView progressText;

  @Bindable
  protected VideoHistoryModel videoHistory;

  protected ItemLearnHistoryContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline, ImageView thumb, TextView teacherText, TextView titleText,
      TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline = guideline;
    this.thumb = thumb;
    this.teacherText = teacherText;
    this.titleText = titleText;
    this.progressText = progressText;
  }

  /**
   * ItemLearnHistoryContentBindingImpl stores the model, marks it dirty and schedules a rebind. It
   * accepts null.
   */
  public abstract void setVideoHistory(@Nullable VideoHistoryModel videoHistory);
}
