/*
 * Declares the two bindable variables of a landscape quote header binding, a GoodsComponent and a
 * QuoteLandscapePage.GoodsNavListener, and passes the local observable field count straight to
 * ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class IncludeQuoteHeaderShszhgLandscapeBinding extends ViewDataBinding {
  // variables
  @Bindable protected GoodsComponent mComponent;
  @Bindable protected QuoteLandscapePage.GoodsNavListener mHandler;

  protected IncludeQuoteHeaderShszhgLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
