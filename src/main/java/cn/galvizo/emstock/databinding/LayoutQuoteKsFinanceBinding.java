/*
 * Declares the finance section's binding type: a bindable story model, the title include and the
 * view pager, with subclasses supplying both setters. The parent story binding calls setStory on
 * this type, while the other sections receive the model through setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsViewPager;

public abstract class LayoutQuoteKsFinanceBinding extends ViewDataBinding {
    @Bindable
    protected QuoteKsStoryViewModel story;

    protected LayoutQuoteKsFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeQuoteKsTitleMultiBinding includeTitle, QuoteKsViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitle = includeTitle;
        // Set from the same argument as includeTitle, so both names are one object.
        this.titleBinding = includeTitle;
        this.viewPager = viewPager;
    }

    public abstract void setStory(@Nullable QuoteKsStoryViewModel story);

    @NonNull
    public final IncludeQuoteKsTitleMultiBinding includeTitle;
    /** The story page reads the title include under the name the other sections use. */
    public final IncludeQuoteKsTitleMultiBinding titleBinding;
    @NonNull
    public final QuoteKsViewPager viewPager;

    public abstract void setViewModel(QuoteKsStoryViewModel value);
}
