/*
 * Shows a confirmation dialog with a stock label, a rate and an amount that bind() fills in.
 * Confirm and cancel go to a ButtonClickListener and close the dialog. A checkbox row toggles a
 * per-user boolean that is saved whenever the checkbox changes.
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
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.DialogSimulateHgTradeCheckBinding;

public class SimulateHgTradeCheckDialog implements View.OnClickListener {
    private Dialog dialog;
    /**
     * Optional. When it is null, confirm and cancel only dismiss the dialog.
     */
    private ButtonClickListener listener = null;
    private Context context;
    //绑定
    private DialogSimulateHgTradeCheckBinding binding;

    public SimulateHgTradeCheckDialog(Context context, ButtonClickListener l) {
        this.context = context;
        this.listener = l;
        initView();
    }

    private void initView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_simulate_hg_trade_check, null, false);

        binding.btnConfirm.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.rlCheckboxSelectedAuto.setOnClickListener(this);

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
        // The key prefix is different from the one the A-share check dialog uses, so the two saved
        // values are independent. Each is suffixed with the user id.
        Util.getDBHelper().putBoolean("key_simulate_g_trade_is_show_check_dia"
                + UserManager.getInstance().getUid(), binding.checkbox.isChecked());
    }

    /**
     * Shows the code before the name separated by a space, appends "%" to the rate string as
     * given, and formats the amount as a count followed by the 元 unit.
     */
    public void bind( String name,String code,String rate,int amount){

        binding.tvStock.setText(code+" "+name );
        binding.tvRate.setText(rate+"%");
        binding.tvAmount.setText(SimulateUtil.formatTransactionsCount(
                    amount)
                + "元");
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
            // Flipping the checkbox triggers its change listener, which saves the state. It is
            // then saved once more here.
            if (binding.checkbox.isChecked()) {
                binding.checkbox.setChecked(false);
            } else {
                binding.checkbox.setChecked(true);
            }
            saveCheckState();
        }
    }
}
