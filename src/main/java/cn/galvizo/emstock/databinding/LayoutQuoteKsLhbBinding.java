/*
 * Declares the fields and view-model setter shared by bindings of a story layout with a circle
 * page indicator and a QuoteKsViewPager, with concrete subclasses supplying setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsViewPager;
import cn.galvizo.acg.widget.CircleIndicator;

public abstract class LayoutQuoteKsLhbBinding extends ViewDataBinding {
    @NonNull
    public final CircleIndicator circleIndicator;
    public final CircleIndicator pageIndicator;

    @NonNull
    public final QuoteKsViewPager viewPager;

    @Bindable
    protected QuoteKsStoryViewModel mViewModel;

    protected LayoutQuoteKsLhbBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleIndicator circleIndicator
        , QuoteKsViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleIndicator = circleIndicator;
        // pageIndicator is assigned the same CircleIndicator object as circleIndicator, so both
        // names reach one view.
        this.pageIndicator = circleIndicator;
        this.viewPager = viewPager;
    }

    public abstract void setViewModel(@Nullable QuoteKsStoryViewModel ViewModel);
}
