/*
 * Declares the abstract binding for a course row. It holds the course variable and public handles
 * to the tag text, button text, time text and cover image views. setCourse is left to the
 * implementation subclass, which pushes the course onto those views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.widget.DigitalTextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * @Description View Data ItemFivestarBandCourseBinding
 */
public abstract class ItemFivestarBandCourseBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected DailyCourseInfo mCourse;
  @NonNull
  public final TextView textBtnTag;
  @NonNull
  public final TextView textBtn;
  @NonNull
  public final DigitalTextView textTime;
  @NonNull
  public final SimpleDraweeView imageCover;

  /**
   * Only stores the views handed over by the subclass, and passes localFieldCount on to the base
   * class, which tracks that many observed fields.
   */
  protected ItemFivestarBandCourseBinding(Object bindingComponent, View root, int localFieldCount,
      TextView textBtnTag, TextView textBtn, DigitalTextView textTime,
      SimpleDraweeView imageCover) {
    super(bindingComponent, root, localFieldCount);
    this.textBtnTag = textBtnTag;
    this.textBtn = textBtn;
    this.textTime = textTime;
    this.imageCover = imageCover;
  }

  public abstract void setCourse(@Nullable DailyCourseInfo Course);
}
