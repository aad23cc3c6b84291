/*
 * Abstract binding base with two bindable variables, a GoodsNavListener page handler and a
 * GoodsComponent model, for a subclass to assign and bind; its constructor passes the observable
 * field count on to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class IncludeQuoteHeaderZqLandscapeBinding extends ViewDataBinding {

  @Bindable
  protected QuoteLandscapePage.GoodsNavListener pageHandler;
  @Bindable
  protected GoodsComponent landscapeModel;

  protected IncludeQuoteHeaderZqLandscapeBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
