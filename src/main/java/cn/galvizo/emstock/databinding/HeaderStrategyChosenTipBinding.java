/*
 * Declares the binding type for the header_strategy_chosen_tip layout and holds its
 * StrategyChosenViewModel. The static inflate methods build that layout as a standalone view.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.value.chosen.StrategyChosenViewModel;

public abstract class HeaderStrategyChosenTipBinding extends ViewDataBinding {

    @Bindable
    protected StrategyChosenViewModel mViewModel;

    protected HeaderStrategyChosenTipBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
        );
    }
    public abstract void setViewModel(@Nullable StrategyChosenViewModel viewModel);


    /**
     * Uses the application-wide default binding component.
     */
    @NonNull
    public static HeaderStrategyChosenTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Passes a null parent and false, so the root is returned unattached and the caller must add
     * it to a container.
     */
    @Deprecated
    @NonNull
    public static HeaderStrategyChosenTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (HeaderStrategyChosenTipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.header_strategy_chosen_tip, null, false, component);
    }

}
