/*
 * Declares the binding surface for a strategy group page: a spacer view, a tab indicator, a page
 * switcher and a title bar, with a bindable repository as its view model. The constructor stores
 * each view, then exposes the switcher and the indicator again under extra names.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.value.StrategyChosenRepository;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class PageStrategyGroupBinding extends ViewDataBinding {

    @Bindable
    protected StrategyChosenRepository mViewModel;

    public abstract void setViewModel(@Nullable StrategyChosenRepository viewModel);

    @NonNull
    public final View spacerView;
    @NonNull
    public final TabPageIndicator tabIndicator;
    @NonNull
    public final PageSwitcher pageSwitcher;

    /**
     * pager, viewPager and indicator are extra names for the same two views, so any of them
     * reaches the same object.
     */
    public final PageSwitcher pager;
    public final TabPageIndicator indicator;
    public final PageSwitcher viewPager;
    protected PageStrategyGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, View spacerView, TabPageIndicator tabIndicator, PageSwitcher pageSwitcher, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spacerView = spacerView;
        this.tabIndicator = tabIndicator;
        this.pageSwitcher = pageSwitcher;
        this.titleBar = titleBar;
        // The aliases are copied only after pageSwitcher and tabIndicator are set; moving these
        // lines earlier would leave them null.
        this.pager = this.pageSwitcher;
        this.indicator = this.tabIndicator;
        this.viewPager = this.pageSwitcher;
    }
    @NonNull
    public final TitleBar titleBar;

}
