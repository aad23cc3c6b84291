/*
 * Declares the shell screen's binding with public fields for a frame container and a title bar.
 * The generated subclass fills these fields and themes the title bar.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActShellBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;
    @NonNull
    public final TitleBar titleBar;

    /**
     * The subclass passes views already taken from the bindings array, plus its observable slot
     * count.
     */
    protected ActShellBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameContainer
        , TitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.titleBar = titleBar;
    }

}
