package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/dialog_simulate_revoke_check, with the views its callers read.
 */
public abstract class DialogSimulateRevokeCheckBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnCancel;

    @NonNull
    public final android.widget.Button btnRevokeCancel;

    @NonNull
    public final android.widget.Button btnRevokeConfirm;

    @NonNull
    public final android.widget.TextView btnRevokeRenewal;

    @Bindable
    protected Object mEntrust;

    protected DialogSimulateRevokeCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel
        , android.widget.Button btnRevokeCancel
        , android.widget.Button btnRevokeConfirm
        , android.widget.TextView btnRevokeRenewal) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnRevokeCancel = btnRevokeCancel;
        this.btnRevokeConfirm = btnRevokeConfirm;
        this.btnRevokeRenewal = btnRevokeRenewal;
    }

    public abstract void setEntrust(@Nullable Object entrust);
}
