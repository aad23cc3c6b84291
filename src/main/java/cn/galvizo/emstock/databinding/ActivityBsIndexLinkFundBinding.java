/*
 * Holds the titleBar view for a layout whose root data binding setup is done by a generated
 * subclass; the constructor passes the root and local field count to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActivityBsIndexLinkFundBinding extends ViewDataBinding {
    @NonNull
    public final TitleBar titleBar;

    protected ActivityBsIndexLinkFundBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout btnAdd, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.titleBar = titleBar;
    }
}
