/*
 * Abstract binding for a news tag strip: it keeps the bound News item in a bindable field and
 * leaves setNews to the subclass, which stores it and schedules a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.info.News;

public abstract class IncludeNewsTagsBinding extends ViewDataBinding {
  @Bindable protected News mNews;

  protected IncludeNewsTagsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setNews(@Nullable News news);
}
