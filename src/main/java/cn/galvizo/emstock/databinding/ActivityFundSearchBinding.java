/*
 * Holds the two bound views of a layout, a FrameLayout container and a TitleBar, plus a
 * FundSearchState view model that a concrete subclass sets through setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.search.FundSearchState;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActivityFundSearchBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TitleBar titleBar;
    
    protected ActivityFundSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
    		  FrameLayout container
    		, TitleBar titleBar
    		) {
        super(_bindingComponent, _root, _localFieldCount);
                this.container = container;
                this.titleBar = titleBar;
            }

	/**
	 * Protected so that a concrete setViewModel can store its value here.
	 */
	@Bindable
    protected FundSearchState mViewModel;

    public abstract void setViewModel(@Nullable FundSearchState viewModel);

    
}
