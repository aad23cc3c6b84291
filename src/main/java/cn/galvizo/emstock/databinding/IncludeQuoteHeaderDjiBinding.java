/*
 * Abstract base for a quote header binding; it holds the QuoteHeaderViewModel as a bindable field
 * that the subclass sets and reads when binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;

public abstract class IncludeQuoteHeaderDjiBinding extends ViewDataBinding {

	@Bindable

    protected QuoteHeaderViewModel mQuoteHeader;

    protected IncludeQuoteHeaderDjiBinding(Object _bindingComponent, View _root, int _localFieldCount
) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
