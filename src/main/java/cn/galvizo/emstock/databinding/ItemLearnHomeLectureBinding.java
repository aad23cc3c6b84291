/*
 * Declares the lecture item binding. It has no public view fields, only a bindable
 * LearnLectureModel and a ValueCallback2 that the concrete binding's click handler passes the
 * model to, both set through abstract setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.learn.LearnLectureModel;
import cn.galvizo.acg.share.ValueCallback2;

public abstract class ItemLearnHomeLectureBinding extends ViewDataBinding {
  @Bindable
  protected LearnLectureModel lecture;

  @Bindable
  protected ValueCallback2<LearnLectureModel> clickListener;

  protected ItemLearnHomeLectureBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLecture(@Nullable LearnLectureModel lecture);

  public abstract void setClickListener(@Nullable
      ValueCallback2<LearnLectureModel> clickListener);
}
