/*
 * Declares the abstract binding for a layout made of a title bar and a frame layout container.
 * Both views are exposed as final fields that the generated subclass supplies through this
 * constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActMessageBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TitleBar titleBar;

    protected ActMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameLayout, TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.titleBar = titleBar;
    }
}
