/*
 * Abstract data-binding base holding a single @Bindable QuoteHeaderViewModel, which
 * IncludeQuoteHeaderLofCetBindingImpl sets through setComponent and reads in executeBindings; the
 * constructor only forwards to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;

public abstract class IncludeQuoteHeaderLofCetBinding extends ViewDataBinding {
    @Bindable
    protected QuoteHeaderViewModel mComponent;

    protected IncludeQuoteHeaderLofCetBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
