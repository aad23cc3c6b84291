package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.galvizo.acg.widget.CircleIndicator;
import cn.galvizo.acg.widget.VScrollConflictContainer;
import cn.galvizo.emstock.R;

import viewmodel.StrategySelViewModel;

/**
 * Base binding for the horizontally scrolled strategy header. It holds the pager, the indicator,
 * the two titles, the scroll container and the ads include.
 */
public abstract class HeaderStrategyselHscrollBinding extends ViewDataBinding {

    @NonNull
    public final CircleIndicator indicator;
    @NonNull
    public final ViewPager2 pager;
    @NonNull
    public final TextView titleLeft;
    @NonNull
    public final TextView titleRight;
    @NonNull
    public final VScrollConflictContainer scrollContainer;
    @NonNull
    public final IncludeStrategyselAdsBinding adsInclude;
    @Bindable
    protected StrategySelViewModel viewModel;

    /**
     * Views are handed in by the generated Impl, in the order of this parameter list.
     */
    protected HeaderStrategyselHscrollBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeStrategyselAdsBinding adsInclude, CircleIndicator indicator, TextView titleLeft
        , TextView titleRight, ViewPager2 pager, VScrollConflictContainer scrollContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsInclude = adsInclude;
        this.indicator = indicator;
        this.titleLeft = titleLeft;
        this.titleRight = titleRight;
        this.pager = pager;
        this.scrollContainer = scrollContainer;
    }
    /**
     * Inflates the view hierarchy represented by this binding object inside
     * {@code inflater}'s {@link android.view.LayoutInflater} object using a {@link androidx.recyclerview.widget.RecyclerView} convention. This is
     * equivalent to inflating the view hierarchy inside a dummy ViewGroup
     * and ignoring the containing ViewGroup and attachToRoot parameters of
     * {@code inflater.inflate}.
     *
     * See this associated <a href="https://developer.android.com/topic/libraries/data-binding/index.html#bind_data_values">documentation</a>
     * for reasons why the recommended {@link android.view.LayoutInflater} conventions are ignored.
     *
     * @param inflater The {@link android.view.LayoutInflater} object used to inflate the view object hierarchy.
     * @return The root View object represented by this binding object.
     */
    @NonNull
    public static HeaderStrategyselHscrollBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        // Delegates to inflateWithComponent using the default component.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this binding object inside
     * {@code inflater}'s {@link android.view.LayoutInflater} object using a {@link androidx.recyclerview.widget.RecyclerView} convention. This is
     * equivalent to inflating the view hierarchy inside a dummy ViewGroup
     * and ignoring the containing ViewGroup and attachToRoot parameters of
     * {@code inflater.inflate}.
     *
     * See this associated <a href="https://developer.android.com/topic/libraries/data-binding/index.html#bind_data_values">documentation</a>
     * for reasons why the recommended {@link android.view.LayoutInflater} conventions are ignored.
     *
     * @param inflater The {@link android.view.LayoutInflater} object used to inflate the view object hierarchy.
     * @param bindingComponent The databinding dependency component used to create the binding object.
     * @return The root View object represented by this binding object.
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static HeaderStrategyselHscrollBinding inflateWithComponent(@NonNull final android.view.LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // Inflation uses a null parent and attachToRoot set to false, so the caller controls where
        // the root goes.
        return (HeaderStrategyselHscrollBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_strategysel_hscroll, null, false, bindingComponent);
    }
    /**
     * Implemented by the generated Impl class, which stores the model and requests a rebind.
     */
    public abstract void setViewModel(@Nullable StrategySelViewModel ViewModel);
}
