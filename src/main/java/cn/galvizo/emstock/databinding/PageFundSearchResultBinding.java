/*
 * Base binding for a fund search result page. It holds the tab indicator, content layout and page
 * switcher from the layout, plus the bindable view model field. A concrete subclass fills these
 * fields and decides how the view model is used.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.search.FundSearchViewModel;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class PageFundSearchResultBinding extends ViewDataBinding {

    @NonNull
    public final TabPageIndicator tabIndicator;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final PageSwitcher pager;

    @Bindable
    protected FundSearchViewModel mViewModel;

    /**
     * The subclass passes its already cast views in this order. _localFieldCount tells the base
     * class how many observables it may register.
     */
    protected PageFundSearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabPageIndicator tabIndicator
        , LinearLayout contentLayout
        , PageSwitcher pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIndicator = tabIndicator;
        this.contentLayout = contentLayout;
        this.pager = pager;
    }

    public abstract void setViewModel(@Nullable cn.galvizo.acg.act.fund.search.FundSearchViewModel ViewModel);

}
