/*
 * Declares the single bindable model of the zd header binding, a QuoteHeaderViewModel, which the
 * containing header binding supplies.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;

public abstract class IncludeQuoteHeaderZdBinding extends ViewDataBinding {

    @Bindable
    protected QuoteHeaderViewModel quoteModel;

    protected IncludeQuoteHeaderZdBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * IncludeQuoteHeaderWhBindingImpl calls this on each model change or full refresh.
     */
    public abstract void setQuoteModel(@Nullable QuoteHeaderViewModel quoteModel);

}
