package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;

/**
 * Binding for layout/page_fundsel_home: the fund picking home's title bar (its tabs sit in it) and
 * the switcher of its two pages.
 */
public abstract class PageFundselHomeBinding extends ViewDataBinding {

    /**
     * The tabs sit inside this bar, and the switcher holds the home's two pages.
     */
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final PageSwitcher pageSwitcher;

    /**
     * Both views are found by id, so the constructor only stores them.
     */
    protected PageFundselHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TitleBar titleBar
        , PageSwitcher pageSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.pageSwitcher = pageSwitcher;
    }
}
