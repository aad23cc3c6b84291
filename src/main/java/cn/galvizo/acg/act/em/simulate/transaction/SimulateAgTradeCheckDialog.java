/*
 * Shows a confirmation dialog before a simulated trade order is submitted, filled in through
 * bind(). Confirm and cancel are forwarded to a ButtonClickListener, and both close the dialog. A
 * checkbox row toggles a per-user boolean that is saved under a key built from a fixed prefix and
 * the user id whenever the checkbox changes.
 */
package cn.galvizo.acg.act.em.simulate.transaction;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import app.dialog.ButtonClickListener;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.protocol.simulate.SimulateUtil;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.DialogSimulateAgTradeCheckBinding;

public class SimulateAgTradeCheckDialog implements View.OnClickListener {
    private Dialog dialog;
    /**
     * Optional. When it is null, confirm and cancel only dismiss the dialog.
     */
    private ButtonClickListener listener = null;
    private Context context;

    //绑定
    private DialogSimulateAgTradeCheckBinding binding;

    public SimulateAgTradeCheckDialog(Context context, ButtonClickListener l) {
        this.context = context;
        this.listener = l;
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_simulate_ag_trade_check, null, false);
        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.rlCheckboxSelectedAuto.setOnClickListener(this);
        // Every change of the checkbox state, including those made by setChecked in onClick,
        // writes the current state to storage.
        binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                saveCheckState();
            }
        });

        dialog = new Dialog(context, R.style.dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(binding.getRoot());

        // Sized after setContentView to 85% of the stored screen width.
        binding.llMain.setLayoutParams(new FrameLayout.LayoutParams((int) ((DataModule.SCREEN_WIDTH) * 0.85F), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void saveCheckState() {
        // The key ends with the current user id, so each user keeps a separate saved value.
        Util.getDBHelper().putBoolean("key_simulate_ag_trade_is_show_check_dia"
                + UserManager.getInstance().getUid(), binding.checkbox.isChecked());
    }

    /**
     * Fills in the text views. It can be called after construction and before show(). The entrust
     * price is a string and is converted to a double only for the amount.
     */
    public void bind(int transactionsType, String stockName, String stockCode, int entrustTypeId,
                     String entrustPrice, int count, boolean isHand) {
        binding.tvTitle.setText(SimulateUtil.getSimulateTradeCheckDialogTitle(transactionsType, false));
        binding.tvStockName.setText(stockName);
        binding.tvStockCode.setText(stockCode);
        binding.tvEntrustType.setText(SimulateUtil.getSimulateTradeCheckDialogEntrustType(transactionsType, entrustTypeId));
        // Entrust type id 20 shows "--" for both the price and the amount instead of the given
        // price.
        binding.tvEntrustPrice.setText(entrustTypeId == 20 ? "--" : entrustPrice);
        // When isHand is true, the count is shown divided by 100 with integer division, so 250
        // shows as 2 with the 手 unit. Otherwise the raw count is shown with the 股 unit.
        binding.tvCount.setText(SimulateUtil.formatTransactionsCount(isHand ? (long) (count / 100) : count)
                + (isHand ? "手" : "股"));
        // Transaction type 1 hides the amount row entirely. Every other type shows it.
        if (transactionsType == 1) {
            binding.layoutAmount.setVisibility(View.GONE);
        } else {
            binding.layoutAmount.setVisibility(View.VISIBLE);
            // The amount is the price times the raw count, not the divided count. isHand is passed
            // on to the formatter. For example, "10.5" and 200 give 2100.0 before formatting.
            binding.tvAmount.setText((entrustTypeId == 20 ? "--" :
                    SimulateUtil.formatTransactionsAmount(DataUtils.convertToDouble(entrustPrice) * count, isHand))
                    + "元");
        }

        binding.btnConfirm.setText(SimulateUtil.getSimulateTradeCheckDialogBtnName(transactionsType, false));
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {//取消
            if (listener != null) {
                listener.onClickCancelBtn();
            }
            dialog.dismiss();
        } else if (view.getId() == R.id.btn_confirm) {//确定
            if (listener != null) {
                listener.onClickConfirmBtn();
            }
            dialog.dismiss();
        } else if (view.getId() == R.id.rl_checkbox_selected_auto) {// 点击选框
            // Tapping the row flips the checkbox. The change listener then saves it, and it is
            // saved once more right after.
            if (binding.checkbox.isChecked()) {
                binding.checkbox.setChecked(false);
            } else {
                binding.checkbox.setChecked(true);
            }
            saveCheckState();
        }
    }
}
