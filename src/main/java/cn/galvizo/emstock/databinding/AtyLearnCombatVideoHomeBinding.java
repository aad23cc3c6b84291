/*
 * Holds the combat video home screen's view handles, each assigned once in the constructor from
 * views a subclass found in the inflated layout.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;
import cn.galvizo.sky.libs.widget.TabPageIndicator;

public abstract class AtyLearnCombatVideoHomeBinding extends ViewDataBinding {
    @NonNull
    public final TabPageIndicator tabIndicator;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final PageSwitcher pageSwitcher;
    @NonNull
    public final TitleBar titleBar;

    protected AtyLearnCombatVideoHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TabPageIndicator tabIndicator, LinearLayout contentLayout, PageSwitcher pageSwitcher, TitleBar titleBar
        ) {
        // _localFieldCount is the number of observable slots; AtyLearnCombatVideoHomeBindingImpl
        // passes 1, for the theme field.
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIndicator = tabIndicator;
        this.contentLayout = contentLayout;
        this.pageSwitcher = pageSwitcher;
        this.titleBar = titleBar;
    }
}
