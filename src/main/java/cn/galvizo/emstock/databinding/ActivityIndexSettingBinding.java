/*
 * Holds the two public views of a settings layout, an ExpandableListView and a TitleBar, which a
 * subclass constructor passes in together with its count of observed fields.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ExpandableListView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActivityIndexSettingBinding extends ViewDataBinding {
  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final TitleBar titleBar;

  protected ActivityIndexSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExpandableListView expandableListView, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.expandableListView = expandableListView;
    this.titleBar = titleBar;
  }
}
