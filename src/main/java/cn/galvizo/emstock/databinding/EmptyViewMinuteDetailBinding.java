/*
 * Binding base for a layout with no variables or exposed views; it only forwards its constructor
 * arguments to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewMinuteDetailBinding extends ViewDataBinding {
    protected EmptyViewMinuteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount

    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
