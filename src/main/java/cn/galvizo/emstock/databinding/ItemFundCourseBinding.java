/*
 * Abstract binding for a fund course row: it keeps the bindable FundCourseChapter and its getter,
 * leaving the setter and every view update to the concrete subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundCourseChapter;

public abstract class ItemFundCourseBinding extends ViewDataBinding {
  @Bindable
  protected FundCourseChapter mCourseChapter;

  protected ItemFundCourseBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
  public abstract void setCourseChapter(@Nullable FundCourseChapter CourseChapter);

  @Nullable
  public FundCourseChapter getCourseChapter() {
    return mCourseChapter;
  }
}
