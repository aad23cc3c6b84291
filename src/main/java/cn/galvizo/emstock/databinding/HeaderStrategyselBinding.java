package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.emstock.R;

import viewmodel.StrategySelViewModel;

/**
 * Base binding for the strategy-selection header. It holds the ads include and the two strategy
 * item includes, and inflates header_strategysel.
 */
public abstract class HeaderStrategyselBinding extends ViewDataBinding {

    @NonNull
    public final ItemFundStrategyselStrategyBinding strategyLeft;
    @NonNull
    public final ItemFundStrategyselStrategyBinding strategyRight;
    @NonNull
    public final IncludeStrategyselAdsBinding adsInclude;
    @Bindable
    protected StrategySelViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the implementation registers.
     */
    protected HeaderStrategyselBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeStrategyselAdsBinding adsInclude, ItemFundStrategyselStrategyBinding strategyLeft, ItemFundStrategyselStrategyBinding strategyRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adsInclude = adsInclude;
        this.strategyLeft = strategyLeft;
        this.strategyRight = strategyRight;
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
    public static HeaderStrategyselBinding inflate(@NonNull final android.view.LayoutInflater inflater) {
        // Inflates through the default data binding component, with no parent and no attach.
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
    public static HeaderStrategyselBinding inflateWithComponent(@NonNull final android.view.LayoutInflater inflater, @Nullable final Object bindingComponent) {
        // Inflation is done with a null parent and attachToRoot set to false. The caller adds the
        // root itself.
        return (HeaderStrategyselBinding)ViewDataBinding.inflateInternal(inflater, R.layout.header_strategysel, null, false, bindingComponent);
    }
    /**
     * Implemented by the generated Impl, which marks the view model dirty and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable StrategySelViewModel ViewModel);
}
