/*
 * Declares the binding type for an empty-state row, exposing only its divider view, which the
 * generated subclass supplies when the layout is mapped.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 空view
 */
public abstract class ItemSimulateEmptyBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View dividerView;

    protected ItemSimulateEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.view.View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerView = dividerView;
    }
}
