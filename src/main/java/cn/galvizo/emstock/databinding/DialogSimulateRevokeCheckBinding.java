package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import nano.EntrustResponse;

/**
 * Binding for layout/dialog_simulate_revoke_check: the entrust's name, code, operation, price and amount, and the
 * buttons RevokeCheckDialog listens on.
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

    @NonNull
    public final android.widget.TextView tvStockName;

    @NonNull
    public final android.widget.TextView tvStockCode;

    @NonNull
    public final android.widget.TextView tvOperate;

    @NonNull
    public final android.widget.TextView tvPrice;

    @NonNull
    public final android.widget.TextView tvCount;

    /**
     * Written only through setEntrust; the view texts follow it on the next rebind, not when it is
     * assigned.
     */
    @Bindable
    protected EntrustResponse.Entrust_Response.Entrust mEntrust;

    /**
     * Arguments run in a different order from the fields: tvCount comes before tvOperate, tvPrice,
     * tvStockCode and tvStockName. All five are TextView, so a subclass that passes them in field
     * order still compiles but shows each value in the wrong view.
     */
    protected DialogSimulateRevokeCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button btnCancel
        , android.widget.Button btnRevokeCancel
        , android.widget.Button btnRevokeConfirm
        , android.widget.TextView btnRevokeRenewal
        , android.widget.TextView tvCount
        , android.widget.TextView tvOperate
        , android.widget.TextView tvPrice
        , android.widget.TextView tvStockCode
        , android.widget.TextView tvStockName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.btnRevokeCancel = btnRevokeCancel;
        this.btnRevokeConfirm = btnRevokeConfirm;
        this.btnRevokeRenewal = btnRevokeRenewal;
        this.tvCount = tvCount;
        this.tvOperate = tvOperate;
        this.tvPrice = tvPrice;
        this.tvStockCode = tvStockCode;
        this.tvStockName = tvStockName;
    }

    /**
     * A null entrust leaves the five texts as they were; they are not cleared.
     */
    public abstract void setEntrust(@Nullable EntrustResponse.Entrust_Response.Entrust entrust);
}
