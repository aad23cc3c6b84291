/*
 * Base for a handicap layout binding that exposes no views and holds a bindable PankouViewModel
 * field, mHandicapInfo, for subclasses to set.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;

public abstract class ActivityLofHandicapBinding extends ViewDataBinding {
  @Bindable
  protected PankouViewModel mHandicapInfo;

  protected ActivityLofHandicapBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
