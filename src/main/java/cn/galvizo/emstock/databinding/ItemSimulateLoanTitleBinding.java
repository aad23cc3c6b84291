/*
 * Declares a binding with no bindable variables and no public view fields; subclasses only pass
 * construction arguments through.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemSimulateLoanTitleBinding extends ViewDataBinding {
    protected ItemSimulateLoanTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
