/*
 * Abstract data-binding base for the search-results home page. It holds a TabPageIndicator, a
 * PageSwitcher, their LinearLayout container and a GlobalSearchViewModel;
 * PageGlobalSearchResultHomeBindingImpl supplies the views and setViewModel.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.globalsearch.GlobalSearchViewModel;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class PageGlobalSearchResultHomeBinding extends ViewDataBinding {
    @NonNull
    public final TabPageIndicator tabIndicator;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final PageSwitcher pageSwitcher;
    /**
     * The concrete binding stores the model here but its bind pass never reads it.
     */
    @Bindable
    protected GlobalSearchViewModel mViewModel;

    /**
     * The views arrive already cast from the subclass's mapped array. _localFieldCount sizes
     * ViewDataBinding's observable slots; the shown subclass passes one, for the theme.
     */
    protected PageGlobalSearchResultHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                TabPageIndicator tabIndicator, LinearLayout container,
                                                PageSwitcher pageSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIndicator = tabIndicator;
        this.container= container;
        this.pageSwitcher = pageSwitcher;
    }

    public abstract void setViewModel(@Nullable GlobalSearchViewModel viewModel);
}
