/*
 * Base for the empty-row binding; it declares no views or variables and passes the slot count up.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemHgtFundEmptyBinding extends ViewDataBinding {
    protected ItemHgtFundEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
