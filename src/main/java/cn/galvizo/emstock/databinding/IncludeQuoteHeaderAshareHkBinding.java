/*
 * Abstract base for a header binding that keeps the bindable view model and the tips layout,
 * leaving setViewModel to the concrete subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeQuoteHeaderAshareHkBinding extends ViewDataBinding {

    @Bindable
    protected cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel mViewModel;
    @NonNull
    public final cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsLayout tipsLayout;

    /**
     * The tips layout arrives already resolved from the inflated views and is kept as a public
     * final field.
     */
    protected IncludeQuoteHeaderAshareHkBinding(Object _bindingComponent, View _root, int _localFieldCount
            , cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsLayout tipsLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipsLayout = tipsLayout;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel viewModel);


}
