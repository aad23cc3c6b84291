/*
 * Holds a tab indicator, a page switcher and a title bar for a layout with no bound variables;
 * ActFinancialHgTabBindingImpl locates the views and passes them to the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActFinancialHgTabBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.sky.libs.widget.TabPageIndicator tabIndicator;
    @NonNull
    public final cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher;
    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

    /**
     * The views are stored as given after the root and the observed-field count are handed to
     * ViewDataBinding.
     */
    protected ActFinancialHgTabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.widget.TabPageIndicator tabIndicator
        , cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIndicator = tabIndicator;
        this.pageSwitcher = pageSwitcher;
        this.titleBar = titleBar;
    }

}
