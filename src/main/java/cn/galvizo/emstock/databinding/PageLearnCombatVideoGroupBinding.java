package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_learn_combat_video_group, with the views its callers read.
 */
public abstract class PageLearnCombatVideoGroupBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.sky.libs.widget.TabPageIndicator tabIndicator;

    @NonNull
    public final cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher;

    /**
     * Both views are final and set once here. The page switcher's pages are driven by the tab
     * indicator's tabs.
     */
    protected PageLearnCombatVideoGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.widget.TabPageIndicator tabIndicator
        , cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabIndicator = tabIndicator;
        this.pageSwitcher = pageSwitcher;
    }
}
