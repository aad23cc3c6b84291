package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/view_megatrend_explain, with the views its callers read.
 */
public abstract class ViewMegatrendExplainBinding extends ViewDataBinding {

    protected ViewMegatrendExplainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
