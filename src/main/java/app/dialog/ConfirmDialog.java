/*
 * Shows a non-cancelable confirm dialog whose title, subtitle, progress value and button label are
 * observable fields bound to an inflated data-binding layout, so the chained setters also refresh
 * a dialog that is already showing. A tap on the bound message view runs the confirm listener and
 * then dismisses. show() sizes the window only after the base show has run.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.DialogProgressbarBinding;

/**
 * @Description 带进度条的确认对话框
 **/
public class ConfirmDialog extends Dialog {

    private DialogProgressbarBinding binding;

    public ObservableField<String> titleText = new ObservableField<>("");
    public ObservableField<String> messageText = new ObservableField<>("");

    public ObservableInt progress = new ObservableInt(0);
    public ObservableField<String> buttonText = new ObservableField<>("确认");

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.dialog_process);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_progressbar, null, false);
        setContentView(binding.getRoot(), new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The same observable instances go to the binding, so later set() calls update the views;
        // buttonText is bound as the layout's message variable.
        binding.setTitle(this.titleText);
        binding.setSubtitle(this.messageText);
        binding.setProgress(this.progress);
        binding.setMessage(this.buttonText);

        // Back presses and outside touches are ignored, so closing depends on the confirm tap or
        // an explicit dismiss() call.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        binding.messageView.setOnClickListener(v -> {
            onConfirmClick(v);
        });
    }

    /**
     * With no listener set, the tap does nothing and the dialog stays open; with one, the listener
     * runs before dismiss.
     */
    private void onConfirmClick(View v) {
        if (this.confirmListener != null) {
            this.confirmListener.onClick(v);
            this.dismiss();
        }
    }

    public ConfirmDialog setButtonText(String s) {
        this.buttonText.set(s);
        return this;
    }

    public ConfirmDialog setMessage(String s) {
        this.messageText.set(s);
        return this;
    }

    private View.OnClickListener confirmListener;

    public ConfirmDialog setOnConfirmClickListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public ConfirmDialog setProgress(int p) {
        this.progress.set(p);
        return this;
    }

    public ConfirmDialog setTitleText(String s) {
        this.titleText.set(s);
        return this;
    }

    @Override
    public void show() {
        super.show();
        // Width follows orientation: for example, 0.85 of a SCREEN_WIDTH of 1080 gives 918 px in
        // portrait, while the other branch uses 0.8 of SCREEN_HEIGHT, so 1080 gives 864 px.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (Util.isScreenPortrait()) {
            lp.width = (int) (DataModule.SCREEN_WIDTH * 0.85f);
        } else {
            lp.width = (int) (DataModule.SCREEN_HEIGHT * 0.8f);
        }
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Decor padding is cleared so the computed width is not reduced by an inset.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }
}
