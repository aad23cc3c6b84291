/*
 * Declares the binding for the manager tabs layout: a ZOrderLinearLayout holding five FrameLayout
 * tab frames. It also declares two bindable variables, currentTab and managerModel, whose setters
 * are left to a concrete subclass. The static inflate methods build an instance from
 * R.layout.layout_fund_home_manager_tabs. The subclass finds the views and passes them to the
 * protected constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.home.FundHomeViewModel;
import cn.galvizo.emstock.R;
import cn.galvizo.myapplication.ZOrderLinearLayout;

public abstract class LayoutFundHomeManagerTabsBinding extends ViewDataBinding {

    @NonNull
    public final ZOrderLinearLayout zOrderContainer;

    @NonNull
    public final FrameLayout tabFrameOne;

    @NonNull
    public final FrameLayout tabFrameTwo;

    @NonNull
    public final FrameLayout tabFrameThree;

    @NonNull
    public final FrameLayout tabFrameFour;

    @NonNull
    public final FrameLayout tabFrameFive;

    /**
     * The current tab starts at 0 until setCurrentTab stores a value here.
     */
    @Bindable
    protected int currentTab;

    /**
     * managerModel stays null until setManagerModel is called, and getManagerModel returns it
     * unchanged.
     */
    @Bindable
    protected FundHomeViewModel managerModel;

    protected LayoutFundHomeManagerTabsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ZOrderLinearLayout zOrderContainer, FrameLayout tabFrameOne, FrameLayout tabFrameTwo
        , FrameLayout tabFrameThree, FrameLayout tabFrameFour, FrameLayout tabFrameFive
    ) {
        // The view fields are final and only assigned here, so a subclass must supply every frame
        // when it is built.
        super(_bindingComponent, _root, _localFieldCount);
        this.zOrderContainer = zOrderContainer;
        this.tabFrameOne = tabFrameOne;
        this.tabFrameTwo = tabFrameTwo;
        this.tabFrameThree = tabFrameThree;
        this.tabFrameFour = tabFrameFour;
        this.tabFrameFive = tabFrameFive;
    }

    public abstract void setManagerModel(@Nullable FundHomeViewModel managerModel);

    @Nullable
    public FundHomeViewModel getManagerModel() {
        return managerModel;
    }

    public int getCurrentTab() {
        return currentTab;
    }

    @NonNull
    public static LayoutFundHomeManagerTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutFundHomeManagerTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated layout's binding is cast to this type. The cast succeeds only if that
        // layout's binding is a subclass of this class.
        return (LayoutFundHomeManagerTabsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_fund_home_manager_tabs, root, attachToRoot, component);
    }

    public abstract void setCurrentTab(int currentTab);
}
