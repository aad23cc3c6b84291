/*
 * Holds the views of the main screen: a background line view, a content FrameLayout and a ToolBar.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.ToolBar;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final View backgroundView;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final ToolBar toolBar;

    /**
     * localFieldCount is the number of observables the subclass watches.
     */
    protected ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, View backgroundView, FrameLayout contentFrame, ToolBar toolBar) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.contentFrame = contentFrame;
        this.toolBar = toolBar;
    }

}
