/*
 * Declares a binding with one bindable FundCourseChapter, stored in mChapter by a subclass's
 * setChapter and returned by getChapter, null until first set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundCourseChapter;

public abstract class ItemFundHomeKnowledgeBinding extends ViewDataBinding {
  @Bindable
  protected FundCourseChapter mChapter;

  /**
   * No views are kept here; the constructor only passes its arguments to ViewDataBinding.
   */
  protected ItemFundHomeKnowledgeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setChapter(@Nullable FundCourseChapter chapter);

  @Nullable
  public FundCourseChapter getChapter() {
    return mChapter;
  }
}
