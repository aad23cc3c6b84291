package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_multi_period_k, with the views its callers read.
 */
public abstract class ItemMultiPeriodKBinding extends ViewDataBinding {

    /**
     * ItemMultiPeriodKBindingImpl never binds this view; its content is set through this field.
     */
    @NonNull
    public final cn.galvizo.acg.act.multistock.kline.MultiKlineContainer container;

    protected ItemMultiPeriodKBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.act.multistock.kline.MultiKlineContainer container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
