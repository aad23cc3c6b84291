/*
 * Abstract binding base for a transfer-flow row, holding the bindable transaction and the
 * background view that ItemSimulateTransferFlowBindingImpl fills.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nano.TransactionResponse;

public abstract class ItemSimulateTransferFlowBinding extends ViewDataBinding {

    /**
     * Written by setTransaction in the implementation; null is allowed.
     */
    @Bindable
    protected TransactionResponse.Transaction_Response.Transaction mTransaction;
    @NonNull
    public final View viewBackground;

    protected ItemSimulateTransferFlowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View viewBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewBackground = viewBackground;
    }
}
