/*
 * Declares a binding holding one bindable Subject and no exposed views. Implementing classes must
 * supply setSubject, whose argument is marked nullable, to store it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.subject.Subject;

public abstract class ItemTopicCoverBinding extends ViewDataBinding {
  @Bindable
  protected Subject subject;

  protected ItemTopicCoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSubject(@Nullable Subject subject);
}
