/*
 * Declares the binding contract for a JiePan list row. It exposes a background view and holds the
 * bindable JiePanItem, which the implementation sets through its own setItem.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemJiepanBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View backgroundView;
    @Bindable
    protected cn.galvizo.acg.data.protocol.webapi.jiepan.JiePanResponse.JiePanItem mItem;
    protected ItemJiepanBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View backgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundView = backgroundView;
    }

}
