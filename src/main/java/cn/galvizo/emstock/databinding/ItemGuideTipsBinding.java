/*
 * Declares the bindable GuideInfo variable for the guide tips row; the Impl subclass stores it and
 * binds its title into the row.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.guide.GuideInfo;

public abstract class ItemGuideTipsBinding extends ViewDataBinding {
  @Bindable
  protected GuideInfo mGuideInfo;

  protected ItemGuideTipsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
