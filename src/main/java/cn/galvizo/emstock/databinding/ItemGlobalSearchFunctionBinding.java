/*
 * Declares the binding for an app-function search result: it exposes the container, name and tag
 * views to callers and keeps the bindable function and keyword list. The implementing subclass
 * stores each value through its setter and schedules a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.globalsearch.AppFunction;

import java.util.List;

public abstract class ItemGlobalSearchFunctionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView tagView;

  @Bindable
  protected AppFunction function;

  @Bindable
  protected List<String> keywords;

  protected ItemGlobalSearchFunctionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView nameView, TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.nameView = nameView;
    this.tagView = tagView;
  }

    public abstract void setFunction(AppFunction function);

    public abstract void setKeywords(List<String> keywords);
}
