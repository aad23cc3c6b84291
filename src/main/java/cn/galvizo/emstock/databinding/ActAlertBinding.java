/*
 * Base binding that exposes a PageSwitcher and a TitleBar from one layout as public final fields.
 * Its protected constructor passes the component, root and count of watched observables to
 * ViewDataBinding, then stores both views.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActAlertBinding extends ViewDataBinding {

@NonNull
public final cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher;

@NonNull
public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

    protected ActAlertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.sky.libs.widget.PageSwitcher pageSwitcher
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
this.pageSwitcher = pageSwitcher;
this.titleBar = titleBar;
    }
}
