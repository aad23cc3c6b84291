/*
 * Holds the views of a quote's bottom info section: two frame layouts, a container, a tab bar and
 * a web view. It also keeps three bindable values: expanded, goods and tabsVisible. Subclasses set
 * the two booleans through the abstract setters; only expanded has a getter here.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.widget.WebViewEx;

public abstract class IncludeQuoteBottomInfoBinding extends androidx.databinding.ViewDataBinding {

    @Bindable
    protected boolean mExpanded;

    @Bindable
    protected Goods mGoods;

    @Bindable
    protected boolean mTabsVisible;

    @NonNull
    public final android.widget.FrameLayout flTop;

    @NonNull
    public final android.widget.FrameLayout flBottom;

    @NonNull
    public final android.widget.LinearLayout llContainer;

    @NonNull
    public final cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar tabBar;

    @NonNull
    public final WebViewEx webView;

    /**
     * Stores the views handed over by the subclass, which maps them from the layout before calling
     * this constructor.
     */
    protected IncludeQuoteBottomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout flTop
        , android.widget.FrameLayout flBottom
        , android.widget.LinearLayout llContainer
        , cn.galvizo.acg.widget.extendedtabbar.ExtendedTabBar tabBar
        , WebViewEx webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flTop = flTop;
        this.flBottom = flBottom;
        this.llContainer = llContainer;
        this.tabBar = tabBar;
        this.webView = webView;
    }
    public abstract void setExpanded(boolean expanded);
    /**
     * Returns the last value given to setExpanded, or false until one is set.
     */
    public boolean isExpanded() {
        return mExpanded;
    }
    public abstract void setTabsVisible(boolean tabsVisible);
}
