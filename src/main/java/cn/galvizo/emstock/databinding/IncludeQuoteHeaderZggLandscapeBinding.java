/*
 * Abstract base binding for the landscape quote header. It holds a bindable GoodsComponent in
 * quoteComponent and a QuoteLandscapePage.GoodsNavListener in landscapeData, and passes the
 * observable slot count through to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.GoodsComponent;
import cn.galvizo.acg.act.quote.landscape.QuoteLandscapePage;

public abstract class IncludeQuoteHeaderZggLandscapeBinding extends ViewDataBinding {

    @Bindable
    protected GoodsComponent quoteComponent;
    @Bindable
    protected QuoteLandscapePage.GoodsNavListener landscapeData;

    protected IncludeQuoteHeaderZggLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
