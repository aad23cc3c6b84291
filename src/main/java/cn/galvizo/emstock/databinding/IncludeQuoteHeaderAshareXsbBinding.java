/*
 * Abstract binding for a quote header layout that holds a bindable QuoteHeaderViewModel.
 * Subclasses supply setViewModel, and setQuoteInfo forwards to it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class IncludeQuoteHeaderAshareXsbBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel mViewModel;

    protected IncludeQuoteHeaderAshareXsbBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel ViewModel);


    /**
     * An alias setter: passing a value here has exactly the effect of setViewModel.
     */
    public void setQuoteInfo(cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel value) {
        setViewModel(value);
    }
}
