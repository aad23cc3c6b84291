/*
 * Declares the typed views of a data-bound list layout (banner, tab indicator, page switcher and
 * title bar) and the bindable FundPackListViewModel field that the generated implementation reads
 * while binding. The constructor passes the binding component, the root and the observable slot
 * count up to ViewDataBinding before it stores the views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.pack.FundPackListViewModel;
import cn.galvizo.acg.widget.BannerEx;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class ActFundPackListBinding extends ViewDataBinding {
    @NonNull
    public final BannerEx banner;
    @NonNull
    public final TabPageIndicator tabIndicator;
    @NonNull
    public final PageSwitcher pageSwitcher;
    @NonNull
    public final TitleBar titleBar;

    protected ActFundPackListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           BannerEx banner, TabPageIndicator tabIndicator, PageSwitcher pageSwitcher, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.tabIndicator = tabIndicator;
        this.pageSwitcher = pageSwitcher;
        this.titleBar = titleBar;
    }
    @Bindable
    protected FundPackListViewModel viewModel;

    public abstract void setViewModel(@Nullable FundPackListViewModel viewModel);
}
