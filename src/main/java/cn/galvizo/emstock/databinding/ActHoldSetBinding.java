package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/act_hold_set, with the views its callers read.
 */
public abstract class ActHoldSetBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.EditText costEdit;

    @NonNull
    public final android.widget.Button deleteButton;

    @NonNull
    public final android.widget.TextView priceEdit;

    @NonNull
    public final android.widget.TextView quantityEdit;

    @NonNull
    public final android.widget.EditText remarkEdit;

    @NonNull
    public final android.widget.Button saveButton;

    /**
     * This is typed Object. The implementation binds it only if it is an OptionHoldDetailModel and
     * treats anything else as null.
     */
    @Bindable
    protected Object mViewModel;

    /**
     * The arguments are positional. costEdit and remarkEdit share a type, so swapping them
     * compiles but binds the wrong view.
     */
    protected ActHoldSetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText costEdit
        , android.widget.Button deleteButton
        , android.widget.TextView priceEdit
        , android.widget.TextView quantityEdit
        , android.widget.EditText remarkEdit
        , android.widget.Button saveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.costEdit = costEdit;
        this.deleteButton = deleteButton;
        this.priceEdit = priceEdit;
        this.quantityEdit = quantityEdit;
        this.remarkEdit = remarkEdit;
        this.saveButton = saveButton;
    }

    /**
     * ActHoldSetBindingImpl implements this and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable Object viewModel);
}
