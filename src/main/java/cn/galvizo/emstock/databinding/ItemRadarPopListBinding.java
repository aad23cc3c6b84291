/*
 * Holds the root LinearLayout and the divider of one filter row, plus the bindable FilterItem that
 * the subclass displays. Both views are assigned once in the protected constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.strategyradar.filt.FilterItem;

public abstract class ItemRadarPopListBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final View viewDivider;

  @Bindable
  protected FilterItem mItem;

  protected ItemRadarPopListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutRoot, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutRoot = layoutRoot;
    this.viewDivider = viewDivider;
  }
}
