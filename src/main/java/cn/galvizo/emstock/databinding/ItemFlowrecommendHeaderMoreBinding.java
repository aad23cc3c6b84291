package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_flowrecommend_header_more, with the views its callers read.
 */
public abstract class ItemFlowrecommendHeaderMoreBinding extends ViewDataBinding {

    /**
     * No views or variables are exposed; the field count is passed straight to ViewDataBinding.
     */
    protected ItemFlowrecommendHeaderMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
