package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import cn.galvizo.acg.act.em.simulate.transfer.TransferViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;
import androidx.databinding.Bindable;

/**
 * Base of ActSimulateTransferOutBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ActSimulateTransferOutBinding extends ViewDataBinding {

    @NonNull
    public final EditText editText;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final TextView unitText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final EditText etMoney;

    @NonNull
    public final TextView tvQueryBalance;

    @NonNull
    public final TextView btnTransfer;

    @NonNull
    public final TextView tvErrorTip;

    @Bindable
    protected TransferViewModel model;

    /**
     * The parameters are the same as in the transfer-in binding, but the variable type here is
     * TransferViewModel.
     */
    protected ActSimulateTransferOutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText editText
        , TitleBar titleBar
        , TextView remarkText
        , TextView unitText
        , TextView valueText
        , TextView actionButton
        , TextView noteText
        , TextView tipText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.titleBar = titleBar;
        this.remarkText = remarkText;
        this.unitText = unitText;
        this.valueText = valueText;
        this.actionButton = actionButton;
        this.noteText = noteText;
        this.tipText = tipText;
        // the screen's names: the amount field, the 查询余额 link, the red confirm button, the error line
        this.etMoney = editText;
        this.tvQueryBalance = remarkText;
        this.btnTransfer = actionButton;
        // tvErrorTip and unitText are one view, so text written as an error replaces the unit
        // label.
        this.tvErrorTip = unitText;
    }

    /**
     * The variable is named model, so the setter is setModel. setViewModel only forwards to it,
     * and null passes through unchanged.
     */
    public abstract void setModel(@Nullable TransferViewModel Model);

    public void setViewModel(@Nullable TransferViewModel value) {
        setModel(value);
    }
}
