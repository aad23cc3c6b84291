/*
 * Builds a themed message dialog with an optional title, an optional message and up to two
 * buttons, configured through chained setters and then shown. The constructor inflates the layout
 * with every part hidden and sets the content width from the screen orientation. Setters store
 * text and raise has* flags, and show() passes them to updateViews, which reveals those parts and
 * picks button backgrounds. In landscape, show() then caps the content height. A click on either
 * button reaches the ButtonClickListener and then dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.ThemeUtil;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;

public class MessageDialog2 implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private TextView titleView, messageView;
    private Button confirmButton, cancelButton;

    /**
     * hasConfirm starts true, so without a setButtons call the confirm button is shown with the
     * layout's own text.
     */
    private boolean hasTitle = false, hasMessage = false, hasConfirm = true, hasCancel = false;

    private ButtonClickListener listener;

    private LinearLayout contentLayout;
    private ImageView iconView;

    /**
     * Zero means no colour was set, and updateViews falls back to the theme colour.
     */
    private int textColor;

    public MessageDialog2(Context context, ButtonClickListener listener) {
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_message2, null, false);
        View rootView = binding.getRoot();
        contentLayout = rootView.findViewById(R.id.contentLayout);
        titleView = rootView.findViewById(R.id.dialog_title);
        titleView.setVisibility(View.GONE);
        messageView = rootView.findViewById(R.id.dialog_message);
        messageView.setVisibility(View.GONE);
        // Only a default: updateViews sets the colour again when a message is shown.
        messageView.setTextColor(ThemeUtil.getTheme().themeHolder);
        cancelButton = rootView.findViewById(R.id.cancel_button);
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(this);
        confirmButton = rootView.findViewById(R.id.confirm_button);
        confirmButton.setVisibility(View.GONE);
        confirmButton.setOnClickListener(this);
        iconView = rootView.findViewById(R.id.dialog_positive_icon);
        iconView.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.MessageDialogStyle);
        // Back key and outside touch both cancel by default; setCancelable and
        // setCanceledOnTouchOutside change this.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(rootView);

        // Portrait width is 85% of the screen width (1080 px gives 918); landscape uses 80% of the
        // screen height (1920 gives 1536).
        if (Util.isScreenPortrait()) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (DataModule.SCREEN_WIDTH * 0.85f),ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLayout.setLayoutParams(params);
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (DataModule.SCREEN_HEIGHT * 0.80f),ViewGroup.LayoutParams.WRAP_CONTENT);
            contentLayout.setLayoutParams(params);
        }

    }

    /**
     * This only ever makes the title and message visible and never hides them. With neither button
     * flag set, no branch runs and the buttons keep their current visibility.
     */
    private void updateViews() {
        if (hasTitle) {
            titleView.setVisibility(View.VISIBLE);
        }
        if (hasMessage) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setTextColor(textColor == 0 ? ThemeUtil.getTheme().themeHolder : textColor);
        }
        if (hasConfirm && hasCancel) {
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            // With two buttons, cancel gets the theme's left background and confirm the right one,
            // and the icon between them is shown.
            cancelButton.setBackgroundResource(ThemeUtil.getTheme().dialogLeftBtnBg);
            confirmButton.setBackgroundResource(ThemeUtil.getTheme().dialogRightBtnBg);
        } else if (hasConfirm && !hasCancel) {
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            confirmButton.setBackgroundResource(ThemeUtil.getTheme().dialogSingleBtnBg);
        } else if (!hasConfirm && hasCancel) {
            confirmButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            cancelButton.setBackgroundResource(ThemeUtil.getTheme().dialogSingleBtnBg);
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public Button getCancelButton() {
        return cancelButton;
    }

    public Button getConfirmButton() {
        return confirmButton;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public TextView getMessageView() {
        return messageView;
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Each call sets both flags again, so a null or blank string removes a button set by an
     * earlier call, though its old text stays on the hidden view.
     */
    public MessageDialog2 setButtons(String confirm, String cancel) {
        if (confirm != null && confirm.trim().length() > 0) {
            hasConfirm = true;
            confirmButton.setText(confirm);
        } else {
            hasConfirm = false;
        }
        if (cancel != null && cancel.trim().length() > 0) {
            hasCancel = true;
            cancelButton.setText(cancel);
        } else {
            hasCancel = false;
        }
        return this;
    }

    /**
     * Turning cancelable off also stops outside-touch cancelling; turning it on leaves the
     * outside-touch setting as it was.
     */
    public MessageDialog2 setCancelable(boolean flag) {
        dialog.setCancelable(flag);
        if (!flag) {
            setCanceledOnTouchOutside(false);
        }
        return this;
    }

    public MessageDialog2 setCanceledOnTouchOutside(boolean flag) {
        dialog.setCanceledOnTouchOutside(flag);
        return this;
    }

    /**
     * Takes any CharSequence, such as styled text, and rejects only null or empty input, so
     * whitespace counts as a message; neither setter can clear a message once set.
     */
    public MessageDialog2 setMessage(CharSequence message) {
        if (message != null && message.length() > 0) {
            hasMessage = true;
            messageView.setText(message);
        }
        return this;
    }

    /**
     * Unlike setMessage, this trims first, so a whitespace-only string is ignored.
     */
    public MessageDialog2 setMessageText(String message) {
        if (message != null && message.trim().length() > 0) {
            hasMessage = true;
            messageView.setText(message);
        }
        return this;
    }


    /**
     * A blank title is ignored and the title stays hidden unless an earlier call set one.
     */
    public MessageDialog2 setTitle(String title) {
        if (title != null && title.trim().length() > 0) {
            hasTitle = true;
            titleView.setText(title);
        }
        return this;
    }

    /**
     * Applied to the view at once, unlike the colour, which waits for show().
     */
    public MessageDialog2 setMessageGravity(int way) {
        if (messageView != null) {
            messageView.setGravity(way);
        }
        return this;
    }

    /**
     * Only stored; updateViews applies it when show() runs.
     */
    public MessageDialog2 setMessageColor(int color) {
        this.textColor = color;
        return this;
    }

    @Override
    public void onClick(View v) {
        // The listener runs before the dismiss; the dismiss happens even when no listener was
        // given.
        if (v.getId() == R.id.cancel_button) {
            if (listener != null) {
                listener.onClickCancelBtn();
            }
        } else if (v.getId() == R.id.confirm_button) {
            if (listener != null) {
                listener.onClickConfirmBtn();
            }
        }
        dialog.dismiss();
    }

    public void show() {
        updateViews();

        if (!Util.isScreenPortrait()) {
            // in landscape the content height is capped at 85% of the screen width
            contentLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // The content is measured with unspecified specs to get its natural height. With
            // SCREEN_WIDTH 1080 the cap is 918: a 600 px content wraps, while a 1200 px content is
            // fixed at 918.
            int measure = (int) (DataModule.SCREEN_WIDTH * 0.85f);
            int height = contentLayout.getMeasuredHeight();
            if (height < measure) measure = ViewGroup.LayoutParams.WRAP_CONTENT;
            // New params replace the old ones, so the landscape width of 80% of the screen height
            // from initView is set again here.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (DataModule.SCREEN_HEIGHT * 0.80f), measure);
            contentLayout.setLayoutParams(params);
        }

        dialog.show();
    }

}
