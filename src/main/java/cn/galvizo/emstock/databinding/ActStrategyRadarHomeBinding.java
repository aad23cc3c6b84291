/*
 * Holds references to three views of an inflated layout, a tab page indicator, a page switcher and
 * a title bar, which the concrete binding passes in after mapping the layout.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class ActStrategyRadarHomeBinding extends ViewDataBinding {

    @NonNull
    public final TabPageIndicator tabPageIndicator;
    @NonNull
    public final PageSwitcher pageSwitcher;
    @NonNull
    public final TitleBar titleBar;

    /**
     * This field is assigned the same TabPageIndicator object in the constructor, so code that
     * uses either name works with one view.
     */
    public final TabPageIndicator tabIndicator;
    protected ActStrategyRadarHomeBinding(Object bindingComponent, View root, int localFieldCount
            , TabPageIndicator tabPageIndicator
            , PageSwitcher pageSwitcher
            , TitleBar titleBar
    ) {
        // localFieldCount sizes the parent's table of watched observables.
        super(bindingComponent, root, localFieldCount);
        this.tabPageIndicator = tabPageIndicator;
        this.pageSwitcher = pageSwitcher;
        this.titleBar = titleBar;
        this.tabIndicator = this.tabPageIndicator;
    }

}
