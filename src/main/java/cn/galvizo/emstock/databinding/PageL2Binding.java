/*
 * Exposes a tab indicator and a page switcher to callers, each under two names: indicator and
 * pager are set to the same objects as tabIndicator and pageSwitcher.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class PageL2Binding extends ViewDataBinding {
    @NonNull
    public final TabPageIndicator tabIndicator;
    @NonNull
    public final PageSwitcher pageSwitcher;

    public final TabPageIndicator indicator;
    public final PageSwitcher pager;
    protected PageL2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , TabPageIndicator tabIndicator
        , PageSwitcher pageSwitcher
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIndicator = tabIndicator;
        this.pageSwitcher = pageSwitcher;
        this.indicator = this.tabIndicator;
        this.pager = this.pageSwitcher;
    }
}
