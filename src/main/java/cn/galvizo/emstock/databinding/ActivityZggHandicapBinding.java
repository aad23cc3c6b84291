/*
 * Abstract data-binding base for a handicap layout. It holds the bindable PankouViewModel in
 * mPankou and passes the root view and the observable-field count to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.handicap.pankou.PankouViewModel;

public abstract class ActivityZggHandicapBinding extends ViewDataBinding {

    @Bindable
    protected PankouViewModel mPankou;
  protected ActivityZggHandicapBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
