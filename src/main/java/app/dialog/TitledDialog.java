/*
 * Shows a dialog with a title, a main message, an optional sub-message and one or two buttons. The
 * constructor inflates the layout, hides the buttons and fixes the content width at 85% of the
 * screen width in any orientation. Text setters write straight to the views, while button choices
 * are kept as flags and applied by updateButtons when show() runs. A button click goes to the
 * ButtonClickListener and then dismisses the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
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
import cn.galvizo.emstock.R;

public class TitledDialog implements View.OnClickListener {

    private Context context;
    private Dialog dialog;
    private TextView titleView, messageView, subMessageView;
    private Button confirmButton, cancelButton;

    /**
     * With no setButtons call, only the confirm button shows, with the layout's own text.
     */
    private boolean hasConfirm = true, hasCancel = false;

    private ButtonClickListener listener = null;

    private ImageView iconView;

    public TitledDialog(Context context, ButtonClickListener listener) {
        this.context = context;
        this.listener = listener;
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_titled, null, false);
        View rootView = binding.getRoot();
        LinearLayout contentView = rootView.findViewById(R.id.contentLayout);
        titleView = rootView.findViewById(R.id.dialog_title);
        messageView = rootView.findViewById(R.id.dialog_message);
        subMessageView = rootView.findViewById(R.id.dialog_sub_message);
        cancelButton = rootView.findViewById(R.id.cancel_button);
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(this);
        confirmButton = rootView.findViewById(R.id.confirm_button);
        confirmButton.setVisibility(View.GONE);
        confirmButton.setOnClickListener(this);
        iconView = rootView.findViewById(R.id.dialog_positive_icon);
        iconView.setVisibility(View.GONE);
        dialog = new Dialog(context, R.style.MessageDialogStyle);
        dialog.setCancelable(true);
        // The back key cancels the dialog, but a touch outside does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(rootView);

        // 85% of the screen width: 1080 px gives a 918 px wide content area.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (DataModule.SCREEN_WIDTH * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(params);
    }

    /**
     * With two buttons, cancel gets the theme's right background and confirm the left one. If
     * neither flag is set, no branch runs and both buttons stay hidden.
     */
    private void updateButtons() {
        if (hasConfirm && hasCancel) {
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.VISIBLE);
            cancelButton.setBackgroundResource(ThemeUtil.getTheme().dialogRightBtnBg);
            confirmButton.setBackgroundResource(ThemeUtil.getTheme().dialogLeftBtnBg);
        } else if (hasConfirm) {
            confirmButton.setVisibility(View.VISIBLE);
            cancelButton.setVisibility(View.GONE);
            iconView.setVisibility(View.GONE);
            confirmButton.setBackgroundResource(ThemeUtil.getTheme().dialogSingleBtnBg);
        } else if (hasCancel) {
            confirmButton.setVisibility(View.GONE);
            cancelButton.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            cancelButton.setBackgroundResource(ThemeUtil.getTheme().dialogSingleBtnBg);
        }
    }

    /**
     * TextUtils.isEmpty does not trim, so a whitespace-only label still counts as a button here.
     */
    public TitledDialog setButtons(String confirm, String cancel) {
        if (!TextUtils.isEmpty(confirm)) {
            hasConfirm = true;
            confirmButton.setText(confirm);
        } else {
            hasConfirm = false;
        }
        if (!TextUtils.isEmpty(cancel)) {
            hasCancel = true;
            cancelButton.setText(cancel);
        } else {
            hasCancel = false;
        }
        return this;
    }

    /**
     * An empty message keeps whatever text the view already has. The sub-message is hidden when
     * empty and shown otherwise, so a later call can hide it again.
     */
    public TitledDialog setMessages(String message, String subMessage) {
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
        }
        if (TextUtils.isEmpty(subMessage)) {
            subMessageView.setVisibility(View.GONE);
        } else {
            subMessageView.setVisibility(View.VISIBLE);
            subMessageView.setText(subMessage);
        }
        return this;
    }

    /**
     * An empty title keeps the layout's text; the title view is never hidden.
     */
    public TitledDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        return this;
    }

    public void show() {
        updateButtons();
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // The listener is called first and the dismiss follows for any click.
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
}
