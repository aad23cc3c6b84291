/*
 * Base for a landscape quote-header binding that holds a GoodsComponent view model and a
 * QuoteLandscapePage.GoodsNavListener, both bindable; its constructor passes the local field count
 * straight to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class IncludeQuoteHeaderAshareXsbLandscapeBinding extends ViewDataBinding {
    @Bindable
    protected GoodsComponent mViewModel;
    @Bindable
    protected QuoteLandscapePage.GoodsNavListener mListener;

    protected IncludeQuoteHeaderAshareXsbLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
