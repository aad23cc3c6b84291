package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/empty_view_advisor, with the views its callers read.
 */
public abstract class EmptyViewAdvisorBinding extends ViewDataBinding {

    /**
     * No child views or variables; only the root is bound.
     */
    protected EmptyViewAdvisorBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
