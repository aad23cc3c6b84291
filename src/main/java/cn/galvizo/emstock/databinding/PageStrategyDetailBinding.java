/*
 * Declares the binding surface for a strategy detail page: the included header's own binding, a
 * tab indicator, a web view layout, a content layout and a page switcher. It also holds a bindable
 * view model that subclasses must accept through setViewModel, and the constructor only stores the
 * views its subclass hands in.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.value.StudyWebViewLayout;
import cn.galvizo.acg.act.value.detail.StrategyDetailViewModel;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class PageStrategyDetailBinding extends ViewDataBinding {

    @Bindable
    protected StrategyDetailViewModel mViewModel;

    public abstract void setViewModel(@Nullable StrategyDetailViewModel viewModel);

    /**
     * A child binding, not a view; the subclass forwards rebinds and the lifecycle owner to it.
     */
    @NonNull
    public final HeaderStrategyDetailBinding headerBinding;
    @NonNull
    public final TabPageIndicator tabIndicator;
    @NonNull
    public final StudyWebViewLayout webViewLayout;

    protected PageStrategyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, HeaderStrategyDetailBinding headerBinding, TabPageIndicator tabIndicator, StudyWebViewLayout webViewLayout, LinearLayout contentLayout, PageSwitcher pageSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerBinding = headerBinding;
        this.tabIndicator = tabIndicator;
        this.webViewLayout = webViewLayout;
        this.contentLayout = contentLayout;
        this.pageSwitcher = pageSwitcher;
    }
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final PageSwitcher pageSwitcher;

}
