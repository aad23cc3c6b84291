/*
 * Declares a binding with no view fields or variables; its constructor only forwards the
 * component, root and observable count to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHomepage24hNewsMoreBinding extends ViewDataBinding {

    protected ItemHomepage24hNewsMoreBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
