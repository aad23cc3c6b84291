/*
 * Shows a non-cancelable agreement dialog from a data-bound layout in which secondText confirms,
 * firstText declines, and thirdText is returned to callers to fill. Both taps pass through
 * Util.singleClick, notify the optional listener, and then cancel the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.DialogPrivacyAgreementBinding;

/**
 * @Description 用户隐私协议对话框 box
 **/
public class PrivacyAgreementDialog extends Dialog {

    private DialogPrivacyAgreementBinding binding;

    public PrivacyAgreementDialog(@NonNull Context context) {
        super(context, R.style.dialog_full);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_privacy_agreement, null, false);
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Util.singleClick(binding.secondText, v -> {
            onConfirmClick(v);
        });
        Util.singleClick(binding.firstText, v -> {
            onCancelClick(v);
        });
    }

    private ButtonClickListener listener;

    public PrivacyAgreementDialog setListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onClickConfirmBtn();
        }
        // Closes the dialog after the callback even when no listener is set.
        cancel();
    }

    private void onCancelClick(View v) {

        if (listener != null) {
            listener.onClickCancelBtn();
        }
        cancel();
    }

    /**
     * Exposes the body text view so the caller supplies the agreement content.
     */
    public TextView getContentView() {
        return binding.thirdText;
    }

    @Override
    public void show() {
        // Sizing happens after super.show(), with bindings flushed first so the layout holds
        // current values.
        super.show();
        binding.executePendingBindings();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels - ResUtil.getRDimensionPixelSize(R.dimen.dp32);
        // The height is the display height minus the dp61 dimension, so it is fixed rather than
        // wrapped to the content.
        lp.height = getContext().getResources().getDisplayMetrics().heightPixels - ResUtil.getRDimensionPixelSize(R.dimen.dp61);
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }
}
