/*
 * Declares the boolean selected property, kept in mSelected, and leaves setSelected abstract so
 * the implementation can mark it dirty and rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class EmptyViewMinuteZlddBinding extends ViewDataBinding {

    @Bindable
    protected boolean mSelected;


    protected EmptyViewMinuteZlddBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setSelected(boolean Selected);
}
