/*
 * Holds the divider, tab indicator, page switcher, title bar and title text of a tabbed page as
 * public fields; the subclass passes them in and decides which ones receive bound values.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class PageBussinessBinding extends ViewDataBinding {
    @NonNull
    public final View viewDivider;
    @NonNull
    public final TabPageIndicator tabIndicator;
    @NonNull
    public final PageSwitcher pageSwitcher;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvTitle;

    /**
     * Each view is stored in the field of the same name; localFieldCount tells the base class how
     * many observables the subclass may register.
     */
    protected PageBussinessBinding(Object bindingComponent, View root, int localFieldCount
        , View viewDivider
        , TabPageIndicator tabIndicator
        , PageSwitcher pageSwitcher
        , TitleBar titleBar
        , TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewDivider = viewDivider;
        this.tabIndicator = tabIndicator;
        this.pageSwitcher = pageSwitcher;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
    }
}
