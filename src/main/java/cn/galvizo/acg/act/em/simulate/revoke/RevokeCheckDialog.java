/*
 * Shows a confirmation dialog for one entrust order and reports the user's choice to a listener as
 * an integer code. The constructor inflates and configures the layout at once, so show() can be
 * called immediately. Which action button is visible depends on the entrust's business flag, and
 * the renewal label can change depending on DataUtils.isHGAll. Every click closes the dialog after
 * the listener is notified.
 */
package cn.galvizo.acg.act.em.simulate.revoke;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.dialog.ListDialog;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.DialogSimulateRevokeCheckBinding;

import nano.EntrustResponse;

public class RevokeCheckDialog implements View.OnClickListener {
    private Dialog dialog;
    /**
     * Optional. When null, clicks still dismiss the dialog but nothing is reported.
     */
    private ListDialog.OnItemClickListener2 listener = null;
    private Context context;
    private EntrustResponse.Entrust_Response.Entrust entrust;
    private DialogSimulateRevokeCheckBinding binding;

    public RevokeCheckDialog(Context context, EntrustResponse.Entrust_Response.Entrust entrust, ListDialog.OnItemClickListener2 listener) {
        this.context = context;
        this.entrust = entrust;
        this.listener = listener;
        initDialog();
    }

    private void initDialog() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_simulate_revoke_check, null, false);
        binding.btnCancel.setOnClickListener(this);
        binding.btnRevokeCancel.setOnClickListener(this);
        binding.btnRevokeConfirm.setOnClickListener(this);
        binding.btnRevokeRenewal.setOnClickListener(this);

        // With a null entrust nothing is bound, and both confirm and renewal keep the visibility
        // set in the layout.
        if (this.entrust != null) {
            binding.setEntrust( this.entrust);
            // A flag of exactly "S" shows the renewal button and hides confirm. Any other value,
            // including null, shows confirm and hides renewal.
            if ("S".equals(entrust.getBusinessflag())) {
                binding.btnRevokeConfirm.setVisibility(View.GONE);
                binding.btnRevokeRenewal.setVisibility(View.VISIBLE);
            } else {
                binding.btnRevokeConfirm.setVisibility(View.VISIBLE);
                binding.btnRevokeRenewal.setVisibility(View.GONE);
            }
            // This only replaces the label text. Which button is visible was already decided
            // above.
            if (DataUtils.isHGAll(entrust.getExchange(),entrust.getCategory())) {
                binding.btnRevokeRenewal.setText("撤单后继续借出");
            }
        }

        LinearLayout layout = binding.getRoot().findViewById(R.id.ll_main);
        dialog = new Dialog(context, R.style.dialog);
        // The back key can close the dialog, but a tap outside it cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(binding.getRoot());
        // The layout is sized after setContentView and gets 85% of the stored screen width, so
        // 1080 gives (int) 918.0 = 918 pixels.
        layout.setLayoutParams(new FrameLayout.LayoutParams((int) ((DataModule.SCREEN_WIDTH) * 0.85F), ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * 显示弹窗
     */
    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Codes sent to the listener: revoke-cancel gives 1, confirm gives 2, cancel gives 3,
        // renewal gives 4. Callers switch on these numbers.
        if (view.getId() == R.id.btn_revoke_cancel) {
            if (listener != null) {
                listener.onItemClick(1);
            }
        } else if (view.getId() == R.id.btn_revoke_confirm) {
            if (listener != null) {
                listener.onItemClick(2);
            }

        } else if (view.getId() == R.id.btn_revoke_renewal) {
            if (listener != null) {
                listener.onItemClick(4);
            }

        } else if (view.getId() == R.id.btn_cancel) {
            if (listener != null) {
                listener.onItemClick(3);
            }

        }
        // Any click on this listener closes the dialog, including an id not matched above.
        dialog.dismiss();
    }
}
