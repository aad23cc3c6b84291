/*
 * Shows a non-cancelable agreement dialog from a data-bound layout in which secondText confirms,
 * firstText declines, and thirdText is handed out for callers to fill. Both taps go through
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
import cn.galvizo.emstock.databinding.DialogPrivacyAgreementAgainBinding;

/**
 * @Description 用户隐私协议对话框 box
 **/
public class PrivacyAgreementAgainDialog extends Dialog {


    private DialogPrivacyAgreementAgainBinding binding;

    public PrivacyAgreementAgainDialog(@NonNull Context context) {
        super(context, R.style.dialog_full);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_privacy_agreement_again, null, false);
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

    public PrivacyAgreementAgainDialog setListener(ButtonClickListener listener) {
        this.listener = listener;
        return this;
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onClickConfirmBtn();
        }
        // cancel() runs after the callback, so the dialog closes whether or not a listener is set.
        cancel();
    }

    private void onCancelClick(View v) {

        if (listener != null) {
            listener.onClickCancelBtn();
        }
        cancel();
    }

    /**
     * Returns the body text view so the caller can supply the agreement content.
     */
    public TextView getContentView() {
        return binding.thirdText;
    }

    @Override
    public void show() {
        // The window is sized after super.show(), with pending bindings flushed first: the width
        // is the display width minus the dp32 dimension, and the height wraps the content.
        super.show();
        binding.executePendingBindings();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = getContext().getResources().getDisplayMetrics().widthPixels - ResUtil.getRDimensionPixelSize(R.dimen.dp32);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }
}
