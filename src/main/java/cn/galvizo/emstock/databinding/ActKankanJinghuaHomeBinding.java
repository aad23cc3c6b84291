package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/act_kankan_jinghua_home, with the views its callers read.
 */
public abstract class ActKankanJinghuaHomeBinding extends ViewDataBinding {

    /**
     * Both views are handed in by the subclass once found in the inflated layout, and are never
     * reassigned.
     */
    @NonNull
    public final cn.galvizo.sky.libs.widget.TabPageIndicator indicator;

    @NonNull
    public final cn.galvizo.sky.libs.widget.PageSwitcher viewPager;

    protected ActKankanJinghuaHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.widget.TabPageIndicator indicator
        , cn.galvizo.sky.libs.widget.PageSwitcher viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
    }
}
