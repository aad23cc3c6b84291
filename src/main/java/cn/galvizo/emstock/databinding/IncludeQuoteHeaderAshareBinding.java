/*
 * Declares the views and the bindable QuoteHeaderViewModel of the quote header layout binding:
 * tipsLayout and digitalText are exposed as final fields, and setViewModel is left to a subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.QuoteHeaderInfoTipsLayout;
import cn.galvizo.acg.act.quote.component.QuoteHeaderViewModel;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class IncludeQuoteHeaderAshareBinding extends ViewDataBinding {
    @NonNull
    public final QuoteHeaderInfoTipsLayout tipsLayout;

    @Bindable
    protected QuoteHeaderViewModel mViewModel3;
    @NonNull
    public final DigitalTextView digitalText;

    /**
     * _localFieldCount tells the base class how many observable fields may be registered; the two
     * views are stored as given.
     */
    protected IncludeQuoteHeaderAshareBinding(Object _bindingComponent, View _root, int _localFieldCount
            , QuoteHeaderInfoTipsLayout tipsLayout, DigitalTextView digitalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tipsLayout = tipsLayout;
        this.digitalText = digitalText;
    }

    public abstract void setViewModel(@Nullable QuoteHeaderViewModel viewModel);
}
