/*
 * Abstract data binding base for a landscape quote header, declaring two bindable variables, a
 * GoodsComponent and a GoodsNavListener, for subclasses to bind; it passes the observable field
 * count to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class IncludeQuoteHeaderDefaultLandscapeBinding extends ViewDataBinding {
  @Bindable
  protected GoodsComponent mQuoteComponent;

  @Bindable
  protected QuoteLandscapePage.GoodsNavListener mLandscapeModel;

  protected IncludeQuoteHeaderDefaultLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
