/*
 * Declares the binding for a market page, exposing its two side FrameLayouts and its TitleBar as
 * public final fields set once by the constructor.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class PageMarketBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final FrameLayout leftContainer;

    @NonNull
    public final FrameLayout rightContainer;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Stores the views a subclass passes in; localFieldCount tells the base binding how many
     * observable listener slots to reserve.
     */
    protected PageMarketBinding(Object bindingComponent, View root, int localFieldCount,
                                FrameLayout leftContainer, FrameLayout rightContainer, TitleBar titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleBar = titleBar;
    }
}
