/*
 * Holds the root of an empty list layout that declares no variables and no views of its own.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class IncludeListEmptyViewBinding extends ViewDataBinding {

    protected IncludeListEmptyViewBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
