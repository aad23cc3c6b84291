/*
 * Holds the public view references for a layout pairing an included multi-title header with a
 * QuoteKsViewPager, plus the bindable story view model. The concrete binding fills these from its
 * mapped view array and supplies setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsViewPager;

public abstract class LayoutQuoteKsMarketReviewBinding extends ViewDataBinding {
    @NonNull
    public final IncludeQuoteKsTitleMultiBinding titleBinding;

    @NonNull
    public final QuoteKsViewPager viewPager;

    @Bindable
    protected QuoteKsStoryViewModel mViewModel;

    /**
     * Both views are stored once in final fields, so a binding keeps the same header and pager for
     * its lifetime.
     */
    protected LayoutQuoteKsMarketReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeQuoteKsTitleMultiBinding titleBinding
        , QuoteKsViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBinding = titleBinding;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable QuoteKsStoryViewModel ViewModel);
}
