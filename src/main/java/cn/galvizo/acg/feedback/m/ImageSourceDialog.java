/*
 * Shows a bottom-anchored, full-width dialog that lets the user choose an image source. It
 * inflates its layout through data binding, sizes its window, then wires three text views. Two of
 * them dismiss the dialog and report a choice to the registered SelectCallback, and the third only
 * dismisses. A listener must be set through setListener before a tap, or the choice is dropped.
 */
package cn.galvizo.acg.feedback.m;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.feedback.l.SelectCallback;
import cn.galvizo.acg.feedback.n.DialogViewModel;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.CapturephotoalbumBinding;

public class ImageSourceDialog extends Dialog {
    private CapturephotoalbumBinding binding;
    private DialogViewModel viewModel;
    private SelectCallback listener;

    public ImageSourceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    /**
     * Forwards the choice only when a listener is registered; without one a tap just closes the
     * dialog.
     */
    private void notifyChoice(int choice){
        if (listener!=null){
            listener.onSelect(choice);
        }
    }

    private void initView(Context context){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.capturephotoalbum, null, false);
        viewModel = new DialogViewModel(context);
        binding.setVariable(284,viewModel);
        Window dialogWindow = this.getWindow();
        // Clears the decor view's padding so the content can reach the window edges at
        // MATCH_PARENT width.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.BOTTOM);
        this.setContentView(binding.getRoot());
        // dismiss is called first, so the dialog is already closed when the listener runs, for
        // example when it starts the camera or gallery activity.
        binding.thirdText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                notifyChoice(1);
            }
        });
        binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                notifyChoice(2);
            }
        });
        // Dismisses without notifying, so the listener never hears of a cancel.
        binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });
    }


    public void setListener(SelectCallback listener) {
        this.listener = listener;
    }


}
