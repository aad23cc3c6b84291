/*
 * Wraps a plain Dialog that asks for a typed code next to an image and is sized to 85% of the
 * screen width. Clicks on the close title and on the image are reported as onCancel. The confirm
 * button reports the trimmed input together with this handler, so the listener can set a new image
 * or dismiss. show() clears the previous input before each display.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.emstock.R;

public class ChartTouchHandler implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private LinearLayout layout;
    private EditText codeInput;
    private Button confirmButton;
    private ImageView codeImage;
    /**
     * May be null; clicks are then ignored, and the dialog stays open because onClick never
     * dismisses it.
     */
    private ImageCodeListener listener = null;

    public ChartTouchHandler(Context context, ImageCodeListener listener) {
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = DataBindingUtil.inflate(inflater, 2131493159, null, false).getRoot();
        layout = (LinearLayout) view.findViewById(R.id.container);
        codeInput = (EditText) view.findViewById(R.id.code_input);
        confirmButton = (Button) view.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(this);
        codeImage = (ImageView) view.findViewById(R.id.code_image);
        codeImage.setOnClickListener(this);
        View titleClose = view.findViewById(R.id.title_close);
        titleClose.setOnClickListener(this);
        dialog = new Dialog(context, 2131820547);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(view);
        // Example: a screen width of 1080 px gives (int)(1080 * 0.85f) = 918 px for the container.
        int width = (int) (DataModule.SCREEN_WIDTH * 0.85f);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lp);
    }

    private void clearInput() {
        codeInput.setText("");
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void show() {
        clearInput();
        dialog.show();
    }

    /**
     * A null bitmap leaves the current image in place.
     */
    public void setImage(Bitmap bitmap) {
        if (bitmap != null) {
            codeImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public void onClick(View v) {
        // Neither branch dismisses the dialog; closing is left to the listener, through dismiss().
        if (v.getId() == R.id.title_close || v.getId() == R.id.code_image) {
            if (listener != null) {
                listener.onCancel();
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (listener != null) {
                // The input is trimmed, so "  ab12 " arrives as "ab12". Passing this lets the
                // listener set an image on, or dismiss, the same handler.
                listener.onConfirm(codeInput.getText().toString().trim(), this);
            }
        }
    }

    public interface ImageCodeListener {
        public void onCancel();

        public void onConfirm(String code, final ChartTouchHandler source);
    }
}
