/*
 * Abstract binding with no view fields and no variables. Its constructor only passes the root and
 * the local field count to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PopVideoOfflineLonePressBinding extends ViewDataBinding {

    protected PopVideoOfflineLonePressBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
