/*
 * Holds a FrameLayout named container and a title bar for a layout with no bound variables;
 * ActFileReaderBindingImpl locates the views and passes them in.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActFileReaderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final cn.galvizo.sky.libs.bar.TitleBar titleBar;

    /**
     * The views are stored exactly as given; the observed-field count goes to ViewDataBinding.
     */
    protected ActFileReaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , cn.galvizo.sky.libs.bar.TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleBar = titleBar;
    }

}
