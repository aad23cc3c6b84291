/*
 * Declares the abstract handicap-screen binding base, which holds a bindable PankouViewModel for
 * subclasses and whose constructor forwards the component, root view and observable-slot count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;

public abstract class ActivityHkHandicapBinding extends ViewDataBinding {
  protected ActivityHkHandicapBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Bindable
  protected PankouViewModel handicapViewModel;
}
