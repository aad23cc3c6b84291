/*
 * Abstract holder exposing a page switcher and a title bar from one layout as public final fields,
 * filled once by the subclass constructor from its mapped views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;
import cn.galvizo.sky.libs.widget.PageSwitcher;

public abstract class ActFundYjyxBinding extends ViewDataBinding {
    @NonNull
    public final PageSwitcher pageSwitcher;
    @NonNull
    public final TitleBar titleBar;
    /**
     * _localFieldCount tells the base class how many observables the subclass will register.
     */
    protected ActFundYjyxBinding(Object _bindingComponent, View _root, int _localFieldCount,
        PageSwitcher pageSwitcher, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pageSwitcher = pageSwitcher;
        this.titleBar = titleBar;
    }
}
