package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/act_kankan_more_home, with the views its callers read.
 */
public abstract class ActKankanMoreHomeBinding extends ViewDataBinding {

    /**
     * Both views are handed in by the subclass once found in the layout and are never reassigned.
     */
    @NonNull
    public final cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher;

    @NonNull
    public final cn.galvizo.sky.libs.widget.TabPageIndicator tabIndicator;

    protected ActKankanMoreHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher
        , cn.galvizo.sky.libs.widget.TabPageIndicator tabIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageSwitcher = pageSwitcher;
        this.tabIndicator = tabIndicator;
    }
}
