/*
 * Declares the binding for a course search result: it holds the container frame and cover image
 * views and the bindable course and keyword values. The implementing subclass supplies the setters
 * that store those values, mark them dirty and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public abstract class ItemGlobalSearchCourseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SimpleDraweeView coverImage;

  @Bindable
  protected DailyCourseInfo course;

  @Bindable
  protected List<String> keywords;

  protected ItemGlobalSearchCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, SimpleDraweeView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.coverImage = coverImage;
  }

    public abstract void setCourse(DailyCourseInfo course);

    public abstract void setKeywords(List<String> keywords);
}
