/*
 * Holds a bindable page handler and a GoodsComponent model for the landscape quote header; the
 * Impl subclass adds the view fields, the setters and the rebind logic.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;

public abstract class IncludeQuoteHeaderBkLandscapeBinding extends androidx.databinding.ViewDataBinding {

  @Bindable
  protected cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage .GoodsNavListener mPageHandler;
  @Bindable
  protected cn.galvizo.acg.act.quote.component.GoodsComponent mQuoteViewModel;

  /**
   * This constructor is used by the generated subclass.
   */
  protected IncludeQuoteHeaderBkLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
