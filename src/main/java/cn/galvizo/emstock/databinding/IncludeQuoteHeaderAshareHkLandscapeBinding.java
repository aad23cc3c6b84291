/*
 * Abstract binding base that declares two bindable variables, a GoodsComponent header view and a
 * GoodsNavListener, for a concrete binding to use.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class IncludeQuoteHeaderAshareHkLandscapeBinding extends ViewDataBinding {

    @Bindable
    protected GoodsComponent mHeaderView;

    @Bindable
    protected QuoteLandscapePage.GoodsNavListener viewModel;

    /**
     * The local field count goes straight to ViewDataBinding, which sizes its observable slots
     * from it.
     */
    protected IncludeQuoteHeaderAshareHkLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
