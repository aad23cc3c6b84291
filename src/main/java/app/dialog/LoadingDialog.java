/*
 * A progress dialog that neither the platform back handling nor an outside touch can cancel, with
 * an optional message line. setMessage can be called before or after the dialog is created:
 * before, the text is stored and onCreate writes it into the inflated layout; after, it goes
 * straight to the view. The back key does nothing unless a CancelCallback was set, in which case
 * the callback runs and the dialog dismisses itself.
 */
package app.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import cn.galvizo.emstock.R;

public class LoadingDialog extends ProgressDialog {

    private String message = null;
    private TextView messageView = null;
    private CancelCallback cancelCallback = null;

    public interface CancelCallback {
        void onCancelProgressDialog();
    }

    public LoadingDialog(Context context) {
        super(context, R.style.MessageDialogStyle);
    }

    public LoadingDialog setMessage(String msg) {
       this.message = msg;
        // Text reaches the view only when it is non-blank and onCreate has already looked up the
        // view; otherwise it is only stored for onCreate.
        if (message != null && message.trim().length() > 0 && messageView != null) {
            messageView.setText(message);
        }
        return this;
    }

    public void setCancelCallback(CancelCallback callback) {
       this.cancelCallback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading2);
        // Platform cancelling is off, so back-key handling rests entirely on onKeyUp below.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The view is looked up only when a non-blank message exists at creation, so if the
        // message was blank here, a later setMessage only stores its text.
        if (message != null && message.trim().length() > 0) {
            messageView = findViewById(R.id.progressMsg);
            if (messageView != null) {
                messageView.setText(message);
            }
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Without a callback the back key is swallowed and the dialog stays open.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if (cancelCallback != null) {
                cancelCallback.onCancelProgressDialog();
                dismiss();
            }
        }
        // Returning true consumes every key-up, not just the back key.
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void show() {
        super.show();
    }
}
