/*
 * Holds references to a title bar and two frame containers of an information page, with no
 * bindable variables. The constructor only stores the views a subclass passes in, and callers then
 * fill or configure those views directly.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class PageInfoBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout leftContainer;
    @NonNull
    public final FrameLayout rightContainer;
    @NonNull
    public final TitleBar titleBar;

    protected PageInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              FrameLayout leftContainer, FrameLayout rightContainer, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleBar = titleBar;
    }
}
