package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ItemFlowrecommendNoneBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ItemFlowrecommendNoneBinding extends ViewDataBinding {

    /**
     * Holds no views or bindable variables; only the field count reaches ViewDataBinding.
     */
    protected ItemFlowrecommendNoneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
