/*
 * Base binding for the portrait quote page that exposes its container frame, title bar and
 * background view; subclasses supply the views and how many observable slots they use.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class PageQuotePortraitBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final View backgroundView;

    /**
     * The views come from the subclass's binding array, so the order of arguments must match the
     * order of its casts.
     */
    protected PageQuotePortraitBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout containerLayout, TitleBar titleBar, View backgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.titleBar = titleBar;
        this.backgroundView = backgroundView;
    }
}
