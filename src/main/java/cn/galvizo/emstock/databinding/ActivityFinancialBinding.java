/*
 * Abstract binding for the financial screen's layout that exposes its content frame and title bar
 * as final fields, both filled by the subclass constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActivityFinancialBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final TitleBar titleBar;
    protected ActivityFinancialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout contentFrame
        , TitleBar titleBar
        ) {
        // The local field count tells the base class how many observables it may register.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentFrame = contentFrame;
        this.titleBar = titleBar;
    }

}
