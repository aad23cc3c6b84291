/*
 * Declares the typed child fields and the bindable story model for this layout, and leaves
 * setStory to a subclass. Each child binding and view is stored under two names, an @NonNull field
 * and an alias field. The constructor sets both to the same object, so code using either name
 * reaches the same instance. setViewModel forwards to setStory, so callers using the shared
 * setViewModel name set the same model.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.quote.component.klinestory.QuoteKsStoryViewModel;
import cn.galvizo.acg.widget.InterceptVScrollFramelayout;

public abstract class LayoutQuoteKlineStoryBinding extends ViewDataBinding {
    /**
     * Written by the subclass's setStory; protected, so only binding code reads it directly.
     */
    @Bindable
    protected QuoteKsStoryViewModel story;

    public final LayoutQuoteKsFinanceBinding financeLayout;
    public final LayoutQuoteKsFundFlowBinding fundFlowLayout;
    public final InterceptVScrollFramelayout interceptLayout;
    public final LayoutQuoteKsLhbBinding lhbLayout;
    public final LayoutQuoteKsMarketReviewBinding marketReviewLayout;
    public final LayoutQuoteKsOtherBinding otherLayout;
    public final RecyclerView tagList;
    public final LinearLayout topContainer;
    /**
     * _localFieldCount is the number of observable slots the subclass handles; the eight remaining
     * arguments are children the subclass has already resolved and unpacked from its binding array
     * in this order.
     */
    protected LayoutQuoteKlineStoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LayoutQuoteKsFinanceBinding financeBinding, LayoutQuoteKsFundFlowBinding fundFlowBinding, LinearLayout rootLayout, InterceptVScrollFramelayout scrollLayout, LayoutQuoteKsLhbBinding lhbBinding, LayoutQuoteKsMarketReviewBinding marketReviewBinding, LayoutQuoteKsOtherBinding otherBinding, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.financeBinding = financeBinding;
        this.fundFlowBinding = fundFlowBinding;
        this.rootLayout = rootLayout;
        this.scrollLayout = scrollLayout;
        this.lhbBinding = lhbBinding;
        this.marketReviewBinding = marketReviewBinding;
        this.otherBinding = otherBinding;
        this.recyclerView = recyclerView;
        // Each alias reads the value stored just above it, so the two names always refer to the
        // same object.
        this.financeLayout = this.financeBinding;
        this.fundFlowLayout = this.fundFlowBinding;
        this.interceptLayout = this.scrollLayout;
        this.lhbLayout = this.lhbBinding;
        this.marketReviewLayout = this.marketReviewBinding;
        this.otherLayout = this.otherBinding;
        this.tagList = this.recyclerView;
        // topContainer and rootLayout name the same LinearLayout.
        this.topContainer = this.rootLayout;
    }

    public abstract void setStory(@Nullable QuoteKsStoryViewModel story);

    @NonNull
    public final LayoutQuoteKsFinanceBinding financeBinding;
    @NonNull
    public final LayoutQuoteKsFundFlowBinding fundFlowBinding;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final InterceptVScrollFramelayout scrollLayout;
    @NonNull
    public final LayoutQuoteKsLhbBinding lhbBinding;
    @NonNull
    public final LayoutQuoteKsMarketReviewBinding marketReviewBinding;
    @NonNull
    public final LayoutQuoteKsOtherBinding otherBinding;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Forwards to setStory, so whatever the subclass does there also runs for this name.
     */
    public void setViewModel(QuoteKsStoryViewModel value) {
        setStory(value);
    }
}
