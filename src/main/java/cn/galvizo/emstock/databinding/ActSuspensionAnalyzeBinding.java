/*
 * Holds a content FrameLayout and a TitleBar taken from an inflated layout, both supplied by the
 * subclass constructor, and passes the binding component, root view and observable-slot count up
 * to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActSuspensionAnalyzeBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TitleBar titleBar;

    protected ActSuspensionAnalyzeBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout frameLayout
            , TitleBar titleBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.titleBar = titleBar;
    }

}
