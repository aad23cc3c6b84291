/*
 * Declares the tab indicator, page switcher and title bar that the generated implementation
 * supplies and colours from the theme. The binding declares no bindable variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class ActL2StarBinding extends ViewDataBinding {

    @NonNull public final TabPageIndicator tabIndicator;
    @NonNull public final PageSwitcher pageSwitcher;
    @NonNull public final TitleBar titleBar;

    /**
     * vc goes to ViewDataBinding as the count of observable local fields, and the implementation
     * passes 1, for the theme.
     */
    protected ActL2StarBinding(Object component, View root,
            int vc,
            TabPageIndicator tabIndicator,
            PageSwitcher pageSwitcher,
            TitleBar titleBar) {
        super(component, root, vc);
        this.tabIndicator = tabIndicator;
        this.pageSwitcher = pageSwitcher;
        this.titleBar = titleBar;
    }
}
