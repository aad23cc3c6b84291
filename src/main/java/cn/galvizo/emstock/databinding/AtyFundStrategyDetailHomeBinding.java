/*
 * Holds headerLayout and titleBar for a layout bound by a generated subclass, passing the root and
 * local field count straight to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class AtyFundStrategyDetailHomeBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final TitleBar titleBar;

    protected AtyFundStrategyDetailHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, FrameLayout btnAdd, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.headerLayout = headerLayout;
        this.titleBar = titleBar;
    }
}
