/*
 * Declares two bindable slots, a GoodsComponent and a QuoteLandscapePage.GoodsNavListener, that
 * IncludeQuoteHeaderGjqhLandscapeBindingImpl fills through its setters; the constructor passes its
 * arguments unchanged to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class IncludeQuoteHeaderGjqhLandscapeBinding extends ViewDataBinding {
  @Bindable
  protected GoodsComponent mComponent;
  @Bindable
  protected QuoteLandscapePage.GoodsNavListener mQuotePage;

  protected IncludeQuoteHeaderGjqhLandscapeBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
