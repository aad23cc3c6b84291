/*
 * Abstract data-binding base declaring two @Bindable fields, a QuoteLandscapePage.GoodsNavListener
 * handler and a GoodsComponent, for a concrete subclass to set and bind; the constructor only
 * forwards the binding component, root view and observable-field count to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class IncludeQuoteHeaderLofCetLandscapeBinding extends ViewDataBinding {
    @Bindable
    protected QuoteLandscapePage.GoodsNavListener mHandler;
    @Bindable
    protected GoodsComponent mComponent;

    protected IncludeQuoteHeaderLofCetLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
