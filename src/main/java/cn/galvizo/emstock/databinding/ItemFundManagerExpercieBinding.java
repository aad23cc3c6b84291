/*
 * Abstract base for the experience row binding. It holds the bindable FundManagerExperience and
 * offers inflate helpers that build R.layout.item_fund_manager_expercie and return its binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.fund.FundManagerExperience;
import cn.galvizo.emstock.R;

/**
 * Fund Manager Experience Item
 */
public abstract class ItemFundManagerExpercieBinding extends ViewDataBinding {

    @Bindable
    protected FundManagerExperience experience; // Fund Manager Experience Item

    protected ItemFundManagerExpercieBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    /**
     * The implementation stores the value, sets its dirty bit and schedules a rebind.
     */
    public abstract void setExperience(@Nullable FundManagerExperience experience);

    @Deprecated
    @NonNull
    public static ItemFundManagerExpercieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // The generic result of inflateInternal is inferred as this type, so the layout's binding
        // must be this class or a subclass, or the cast fails.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_fund_manager_expercie, parent, attachToParent, component);
    }

    @NonNull
    public static ItemFundManagerExpercieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes the app-wide default DataBindingComponent, which may be null.
        return ItemFundManagerExpercieBinding.inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
}
