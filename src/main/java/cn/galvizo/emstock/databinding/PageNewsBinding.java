/*
 * Holds the tab page indicator and the page switcher of a news page; the constructor stores both
 * and exposes the indicator a second time as tabIndicator.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class PageNewsBinding extends ViewDataBinding {
    // views
    @NonNull
    public final TabPageIndicator pageIndicator;
    @NonNull
    public final PageSwitcher pageSwitcher;

    /**
     * Assigned only in the constructor from pageIndicator, so it always refers to the same object
     * as pageIndicator.
     */
    public final TabPageIndicator tabIndicator;
    protected PageNewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabPageIndicator pageIndicator
        , PageSwitcher pageSwitcher
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageIndicator = pageIndicator;
        this.pageSwitcher = pageSwitcher;
        this.tabIndicator = this.pageIndicator;
    }

}
