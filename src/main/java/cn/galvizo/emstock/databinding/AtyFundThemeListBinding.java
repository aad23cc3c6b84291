/*
 * Declares the fund theme list screen's public view handles and a bindable FundThemeHomePage slot.
 * The subclass passes in views it found in the inflated layout.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.fund.theme.FundThemeHomePage;
import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class AtyFundThemeListBinding extends ViewDataBinding {
    @NonNull
    public final PageSwitcher pageSwitcher;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TabPageIndicator tabIndicator;
    @NonNull
    public final TitleBar titleBar;
    @Bindable
    protected FundThemeHomePage mViewModel;

    protected AtyFundThemeListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PageSwitcher pageSwitcher, ProgressBar loadingBar, RecyclerView listView, TabPageIndicator tabIndicator
        , TitleBar titleBar) {
        // _localFieldCount is the number of observable slots the subclass registers;
        // AtyFundThemeListBindingImpl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.pageSwitcher = pageSwitcher;
        this.loadingBar = loadingBar;
        this.listView = listView;
        this.tabIndicator = tabIndicator;
        this.titleBar = titleBar;
    }
}
