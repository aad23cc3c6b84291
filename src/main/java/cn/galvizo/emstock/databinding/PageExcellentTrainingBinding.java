package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/page_excellent_training, with the views its callers read.
 */
public abstract class PageExcellentTrainingBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher;

    @NonNull
    public final cn.galvizo.sky.libs.widget.TabPageIndicator tabIndicator;

    /**
     * Views arrive in slot order: pageSwitcher from slot 1, tabIndicator from slot 2. The layout
     * has no variables.
     */
    protected PageExcellentTrainingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher
        , cn.galvizo.sky.libs.widget.TabPageIndicator tabIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageSwitcher = pageSwitcher;
        this.tabIndicator = tabIndicator;
    }
}
