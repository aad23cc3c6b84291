package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_multi_period_fs, with the views its callers read.
 */
public abstract class ItemMultiPeriodFsBinding extends ViewDataBinding {

    /**
     * ItemMultiPeriodFsBindingImpl never binds this view; its content is set through this field.
     */
    @NonNull
    public final cn.galvizo.acg.act.multistock.fs.MultiFsContainer container;

    protected ItemMultiPeriodFsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.act.multistock.fs.MultiFsContainer container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
