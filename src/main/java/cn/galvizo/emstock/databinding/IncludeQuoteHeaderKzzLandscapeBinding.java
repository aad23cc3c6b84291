/*
 * Abstract data-binding base whose two @Bindable fields, a QuoteLandscapePage.GoodsNavListener
 * handler and a GoodsComponent, are set and read by IncludeQuoteHeaderKzzLandscapeBindingImpl; the
 * constructor only forwards the binding component, root view and observable-field count to
 * ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class IncludeQuoteHeaderKzzLandscapeBinding extends ViewDataBinding {
    @Bindable
    protected QuoteLandscapePage.GoodsNavListener mHandler;
    @Bindable
    protected GoodsComponent mComponent;

    protected IncludeQuoteHeaderKzzLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
