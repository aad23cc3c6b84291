/*
 * Builds a confirm dialog with a title, a scrollable message, a confirm button and a cancel view.
 * Its setters return this so calls can be chained. Any button click notifies the listener and then
 * always dismisses. The back key, when cancelable, is treated like the cancel view, and outside
 * touches never close the dialog. setCancelable2 keeps the flag, the cancel view's visibility and
 * the dialog's own cancelable state in step.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.emstock.R;

public class ConfirmDialog2 implements View.OnClickListener, DialogInterface.OnKeyListener {
    private Context context;
    private Dialog dialog;
    /**
     * Read by onKey to decide whether back acts as cancel. setCancelable2 keeps it matching the
     * dialog's cancelable setting.
     */
    private boolean cancelable = true;
    private ButtonClickListener listener;
    private Button confirmButton;
    private View cancelView;
    private TextView messageView;
    private TextView titleView;

    public ConfirmDialog2(Context context) {
        this.context = context;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = DataBindingUtil.inflate(inflater, 2131493157, null, false).getRoot();
        RelativeLayout container = (RelativeLayout) layout.findViewById(R.id.container);
        titleView = (TextView) layout.findViewById(R.id.title_text);
        messageView = (TextView) layout.findViewById(R.id.message_text);
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Long messages scroll inside at most a third of the screen height, for example 640 px on
        // a 1920 px screen.
        messageView.setMaxHeight(DataModule.SCREEN_HEIGHT / 3);
        confirmButton = (Button) layout.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(this);
        cancelView = layout.findViewById(R.id.cancel_view);
        cancelView.setOnClickListener(this);
        cancelable = true;
        dialog = new Dialog(context, 2131820547);
        dialog.setCancelable(cancelable);
        // Outside touches are disabled, so the dialog closes only through a button or, when
        // cancelable, the back key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(this);
        dialog.setContentView(layout);

        int width = (int) (DataModule.SCREEN_WIDTH * 0.85f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(lp);
    }

    public ConfirmDialog2 setConfirmText(String text) {
        // Null, empty or whitespace-only text is ignored and the layout's default label stays.
        // setMessage and setTitle follow the same rule.
        if (text != null && text.trim().length() > 0) {
            confirmButton.setText(text);
        }
        return this;
    }

    public ConfirmDialog2 setCancelable2(boolean cancelable) {
        this.cancelable = cancelable;
        // Passing false hides the cancel view and blocks the back key, which leaves confirm as the
        // only way out.
        if (cancelView != null) {
            cancelView.setVisibility(this.cancelable ? View.VISIBLE : View.GONE);
        }
        dialog.setCancelable(this.cancelable);
        return this;
    }

    public void setListener(ButtonClickListener listener) {
        this.listener = listener;
    }

    public ConfirmDialog2 setMessage(String text) {
        if (text != null && text.trim().length() > 0)
            messageView.setText(text);
        return this;
    }

    public ConfirmDialog2 setTitle(String text) {
        if (text != null && text.trim().length() > 0)
            titleView.setText(text);
        return this;
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_button) {
            if (listener != null) {
                listener.onClickConfirmBtn();
            }
        } else if (v.getId() == R.id.cancel_view) {
            if (listener != null) {
                listener.onClickCancelBtn();
            }
        }
        // Runs after the listener for any click, so a listener cannot keep the dialog open.
        dialog.dismiss();
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only ACTION_UP is handled, so one back press fires the cancel callback once instead of
        // on both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            if (cancelable) {
                if (listener != null) {
                    listener.onClickCancelBtn();
                }
                // Here dialog is the DialogInterface parameter, which shadows the field of the
                // same name.
                dialog.dismiss();
                return true;
            }
        }
        // Returns false so default key handling runs. When not cancelable, the dialog itself is
        // also set non-cancelable, so back does not close it.
        return false;
    }
}
