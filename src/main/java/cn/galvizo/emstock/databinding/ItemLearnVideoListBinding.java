/*
 * Declares the binding for a video list item. It exposes the title, duration, date, progress-line
 * and cover views, and holds three bindable values: a DailyCourseInfo and the watched and selected
 * flags.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.widget.DashView;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ItemLearnVideoListBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final DashView progressLine;

  @NonNull
  public final SimpleDraweeView coverImage;

  @Bindable
  protected DailyCourseInfo dailyCourse;

  @Bindable
  protected boolean watched;

  @Bindable
  protected boolean selected;

  /**
   * Views arrive already resolved from the subclass and are kept in public final fields, so
   * callers can reach them directly.
   */
  protected ItemLearnVideoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView durationText, TextView dateText, DashView progressLine,
      SimpleDraweeView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.durationText = durationText;
    this.dateText = dateText;
    this.progressLine = progressLine;
    this.coverImage = coverImage;
  }

  public abstract void setDailyCourse(@Nullable DailyCourseInfo dailyCourse);

  /**
   * Both flags are primitives, so their setters cannot receive null.
   */
  public abstract void setWatched(boolean watched);

  public abstract void setSelected(boolean selected);
}
