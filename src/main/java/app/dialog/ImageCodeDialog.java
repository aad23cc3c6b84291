package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import cn.galvizo.emstock.R;

/**
 * Asks for the code shown in an image. Confirm hands the trimmed input to the listener, which
 * dismisses the dialog itself; tapping the image or the refresh button asks the listener for a
 * fresh image (onCancel), leaving the dialog open.
 */
public class ImageCodeDialog extends Dialog {
    private final ImageCodeListener listener;
    private final ImageView imageView;
    private final EditText input;

    public ImageCodeDialog(Context context, ImageCodeListener listener) {
        // The content view is set before the findViewById calls, which would otherwise find
        // nothing.
        super(context, R.style.dialog);
        this.listener = listener;
        setContentView(R.layout.dialog_verifycode_input);
        imageView = findViewById(R.id.iv_image_code);
        input = findViewById(R.id.et_image_code);
        // Refresh leaves the typed text in place; setImage clears it when the new image arrives.
        View.OnClickListener refresh = v -> {
            // With no listener the taps do nothing.
            if (this.listener != null) {
                this.listener.onCancel();
            }
        };
        imageView.setOnClickListener(refresh);
        findViewById(R.id.btn_image_code_refresh).setOnClickListener(refresh);
        findViewById(R.id.btn_image_code_confirm).setOnClickListener(v -> {
            if (this.listener != null) {
                // The dialog is passed along so the listener can dismiss it, or keep it open after
                // a wrong code.
                this.listener.onConfirm(input.getText().toString().trim(), this);
            }
        });
    }

    /**
     * Shows a new image and clears what was typed for the old one.
     */
    public void setImage(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        input.setText("");
    }

    public interface ImageCodeListener {
        void onConfirm(String code, ImageCodeDialog dialog);

        void onCancel();
    }
}
