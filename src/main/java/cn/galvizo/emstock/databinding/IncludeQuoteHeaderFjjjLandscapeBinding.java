/*
 * Declares the landscape header binding's two bindable variables, a navigation listener and a
 * goods component, and a constructor that only forwards the binding component, root view and
 * observable count.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class IncludeQuoteHeaderFjjjLandscapeBinding extends ViewDataBinding {
  @Bindable
  protected QuoteLandscapePage.GoodsNavListener mPageHandler;

  @Bindable
  protected GoodsComponent mComponent;

  protected IncludeQuoteHeaderFjjjLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
