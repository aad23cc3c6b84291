/*
 * Abstract base binding for a header layout. It holds the bindable QuoteHeaderViewModel in
 * quoteComponent and passes the observable slot count to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;

public abstract class IncludeQuoteHeaderZggBinding extends ViewDataBinding {

    @Bindable
    protected QuoteHeaderViewModel quoteComponent;

    protected IncludeQuoteHeaderZggBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
}
