/*
 * Declares the binding surface for a layout made of an included multi-title header and a
 * QuoteKsViewPager, exposing both as final fields and holding a bindable QuoteKsStoryViewModel
 * that concrete bindings apply through setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsViewPager;

public abstract class LayoutQuoteKsFundFlowBinding extends ViewDataBinding {
    @NonNull
    public final IncludeQuoteKsTitleMultiBinding titleBinding;

    @NonNull
    public final QuoteKsViewPager viewPager;

    @Bindable
    protected QuoteKsStoryViewModel mViewModel;

    /**
     * The local field count goes straight to ViewDataBinding, and subclasses pass how many
     * observables they track.
     */
    protected LayoutQuoteKsFundFlowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeQuoteKsTitleMultiBinding titleBinding
        , QuoteKsViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBinding = titleBinding;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable QuoteKsStoryViewModel ViewModel);
}
