/*
 * Dialog that asks the user to fill in the masked digits of a bound phone number. The input is
 * bound through an ObservableField, and a tip line clears whenever the input changes. After the
 * dialog shows, focus moves to the edit field after 300 ms. Cancel, dismiss and dismiss() all
 * close the soft keyboard, so the context must be an Activity. Confirm clears the tip and asks the
 * listener to verify the input; the listener can report errors through resetTip. getPhone rebuilds
 * the full number by putting the input in place of the asterisks.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.InputMethodUtil;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.DialogUnbindPhoneBinding;
import cn.galvizo.sky.libs.device.SearchInputChecker;

public class UnbindPhoneDialog implements View.OnClickListener {
    private Context context;
    private DialogUnbindPhoneBinding binding;
    private Dialog dialog;
    private UnbindListener listener = null;
    /**
     * Bound to the layout as the verification code. Any change to it empties tipText through the
     * callback registered in initView.
     */
    private ObservableField<String> inputText = new ObservableField<>("");
    /**
     * Bound to the layout's phone variable. It is set only through setTipText, after a short
     * delay, and cleared when the input changes.
     */
    private ObservableField<String> tipText = new ObservableField<String>("");
    private String phone;//绑定的手机号码，包括*号

    public UnbindPhoneDialog(Context context, String phone, UnbindListener listener) {
        this.context = context;
        this.listener = listener;
        this.phone = phone;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_unbind_phone, null, false);
        binding.setMessage(phone);
        binding.setVerifyCode(inputText);
        binding.setPhone(tipText);
        // Applies the bindings immediately, so the message and both fields are filled before the
        // dialog is first shown.
        binding.executePendingBindings();
        binding.submitButton.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.codeLayout.setOnClickListener(this);

        dialog = new Dialog(context, 2131820547);
        dialog.setOnCancelListener(di -> {
            onDialogCancel(di);
        });
        dialog.setOnDismissListener(di -> {
            onDialogDismiss(di);
        });
        dialog.setOnShowListener(di -> {
            onDialogShow(di);
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(binding.getRoot());

        int width = (int) (DataModule.SCREEN_WIDTH * 0.85f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        binding.phoneLayout.setLayoutParams(lp);

        inputText.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // Clears an old error tip as soon as the user edits the input.
                tipText.set("");
            }
        });
    }

    private void onDialogCancel(DialogInterface dialogInterface) {
        // Casts context to Activity. The constructor's context must be an Activity, or this cast
        // throws a ClassCastException.
        InputMethodUtil.closeSoftKeyBoard((Activity) context);
    }

    private void onDialogDismiss(DialogInterface di) {
        InputMethodUtil.closeSoftKeyBoard((Activity) context);
    }

    private void focusInput() {
        InputMethodUtil.setEditTextFocus(binding.phoneEdit);
    }

    /**
     * Focus is requested 300 ms after the show callback, through a Handler on the current thread's
     * looper.
     */
    private void onDialogShow(DialogInterface di) {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            focusInput();
        }, 300);
    }

    private void focusInputDelayed() {
        InputMethodUtil.setEditTextFocus(binding.phoneEdit);
    }

    private void setTipText(String str) {
        tipText.set(str);
    }

    public void dismiss() {
        InputMethodUtil.closeSoftKeyBoard((Activity) context);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    //获取新手机号
    public String getPhone() {
        // Example: phone "138****5678" with input "1234" gives "13812345678"; each run of
        // asterisks is replaced by the whole input. The result is returned only if
        // SearchInputChecker.isPhoneNumber accepts it; otherwise null.
        String phone = this.phone.replaceAll("\\*+", inputText.get());
        if (SearchInputChecker.isPhoneNumber(phone)) {
            return phone;
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_button) {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        } else if (v.getId() == R.id.confirm_button) {
            // Clears any earlier tip before verification. resetTip posts its update 10 ms later,
            // so a tip the listener sets through resetTip during onConfirm is posted after this
            // one and wins.
            resetTip(false, "");

            boolean isVerified = true;
            if (listener != null) {
                isVerified = listener.onConfirm(inputText.get(), this);
            }
            // The keyboard closes only when the listener accepts the code or no listener is set;
            // the dialog itself stays open either way.
            if (isVerified) {
                InputMethodUtil.closeSoftKeyBoard((Activity) context);
            }
        } else if (v.getId() == R.id.input_layout) {
            binding.phoneEdit.requestFocus();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    focusInputDelayed();
                }
            }, 100);
        }
    }

    /**
     * Turning cancelling off also turns off outside-touch cancelling. Turning it on leaves the
     * outside-touch setting as it was.
     */
    public UnbindPhoneDialog setCancelable(boolean on) {
        dialog.setCancelable(on);
        if (!on) {
            setCanceledOnTouchOutside(false);
        }
        return this;
    }

    public UnbindPhoneDialog setCanceledOnTouchOutside(boolean on) {
        dialog.setCanceledOnTouchOutside(on);
        return this;
    }

    public void show() {
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Resets the window's vertical offset to zero before each show.
        wlp.y = 0;
        window.setAttributes(wlp);
        dialog.show();
    }

    /**
     * When resetText is true, the edit field is emptied at once. The tip itself is set 10 ms
     * later, through a Handler on the current thread.
     */
    public void resetTip(boolean resetText, String tip) {
        if (resetText) {
            binding.phoneEdit.setText("");
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setTipText(tip);
            }
        }, 10);
    }

    public interface UnbindListener {
        void onCancel();

        /**
         * The returned boolean says whether the code passed; false keeps the soft keyboard open.
         */
        boolean onConfirm(String code, final UnbindPhoneDialog source);
    }
}
