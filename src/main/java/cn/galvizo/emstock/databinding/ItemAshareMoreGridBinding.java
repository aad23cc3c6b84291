/*
 * Holds the single text view of a grid cell, gridText, which the constructor stores after passing
 * the observable-field count on to ViewDataBinding, for a subclass to fill.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAshareMoreGridBinding extends ViewDataBinding {
    // views
    @NonNull
    public final android.widget.TextView gridText;

    protected ItemAshareMoreGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,android.widget.TextView gridText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gridText = gridText;
    }
}
