/*
 * Holds the cover image view and the bindable course of one home page course item, leaving
 * setCourse to the subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class IncludeHomePageCourseItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView coverImage;

  @Bindable
  protected DailyCourseInfo course;

  protected IncludeHomePageCourseItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SimpleDraweeView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
  }

  /**
   * The subclass binds whether the course is non-null to the shown state of its root view.
   */
  public abstract void setCourse(@Nullable DailyCourseInfo course);
}
