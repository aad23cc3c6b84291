/*
 * Shows a dialog that pages through one or more text messages with previous and next buttons, and
 * closes when confirm is pressed. The constructor builds every view once. setItems replaces the
 * message list, resets index to 0 and calls updateView; setMessage does the same through setItems
 * with one string. updateView is the only place that writes the message text and decides whether
 * the paging controls appear. The prev and next click handlers share index with updateView and
 * check its bounds before moving, so it stays inside the list.
 */
package cn.galvizo.acg.act.em.simulate.home;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.dialog.ButtonClickListener;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.util.ThemeUtil;

import java.util.ArrayList;
import java.util.List;
import cn.galvizo.emstock.R;

public class MultiTipDialog {
    private Context context;
    private Dialog dialog;
    private TextView titleView;
    private TextView messageView;
    private Button prevButton, confirmButton, nextButton;
    private View prevDivider, nextDivider;

    private List<String> items;

    /**
     * Position in items of the message on screen; setItems resets it to 0.
     */
    private int index;

    private ButtonClickListener confirmListener;

    public MultiTipDialog(Context context) {
        this.context = context;
        initViews();
    }

    private void initViews() {
        items = new ArrayList<>();

        // Inflating with a null parent drops the root's own layout params, so the container width
        // is set by hand at the end of this method.
        View view = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_multi_tip_dialog, null, false).getRoot();

        LinearLayout container = view.findViewById(R.id.container);

        titleView = view.findViewById(R.id.title);
        messageView = view.findViewById(R.id.message);

        // Prev/next page through the messages; hidden until more than one message is set
        prevButton = view.findViewById(R.id.btn_prev);
        prevButton.setVisibility(View.GONE);
        prevButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At index 0 the prev button stays visible and is only dimmed, so this guard makes
                // a click there a no-op.
                if (index > 0){
                    index--;
                    updateView();
                }
            }
        });
        prevDivider = view.findViewById(R.id.divider_prev);
        prevDivider.setVisibility(View.GONE);
        confirmButton = view.findViewById(R.id.btn_confirm);
        confirmButton.setBackgroundResource(ThemeUtil.getTheme().singleButtonBackground);
        // Confirm dismisses the dialog even when no listener is set.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmListener != null) {
                    confirmListener.onClickConfirmBtn();
                }
                dismiss();
            }
        });
        nextButton = view.findViewById(R.id.btn_next);
        nextButton.setVisibility(View.GONE);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the prev guard: on the last message a click changes nothing.
                if (index < items.size()-1){
                    index++;
                    updateView();
                }
            }
        });
        nextDivider = view.findViewById(R.id.divider_next);
        nextDivider.setVisibility(View.GONE);

        dialog = new Dialog(context, R.style.myAlertRoundCornerDialogStyle);
        // Back key cancels the dialog, but a tap outside it does not.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);

        // Width is 85% of DataModule.SCREEN_WIDTH, truncated to int: a width of 1080 gives 918.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int) (DataModule.SCREEN_WIDTH * 0.85f), LinearLayout.LayoutParams.WRAP_CONTENT);
        container.setLayoutParams(params);
    }

    private void updateView() {
        // With an empty list or an index past the end, every view keeps its previous state.
        if (items.size() > 0 && index < items.size()){
            // A null or empty entry shows blank text rather than the previous message.
            if (!TextUtils.isEmpty(items.get(index))) {
                messageView.setText(items.get(index));
            } else {
                messageView.setText("");
            }
            // With one message the confirm button takes the single-button background and all
            // paging controls are hidden again, which matters when an earlier multi-message list
            // showed them.
            if (items.size() == 1){
                confirmButton.setBackgroundResource(ThemeUtil.getTheme().singleButtonBackground);
                prevButton.setVisibility(View.GONE);
                prevDivider.setVisibility(View.GONE);
                nextButton.setVisibility(View.GONE);
                nextDivider.setVisibility(View.GONE);
            }else {
                confirmButton.setBackgroundResource(ThemeUtil.getTheme().multiButtonBackground);
                prevButton.setVisibility(View.VISIBLE);
                prevDivider.setVisibility(View.VISIBLE);
                nextButton.setVisibility(View.VISIBLE);
                nextDivider.setVisibility(View.VISIBLE);

                // Dim the button that cannot move any further
                if (index == 0){
                    prevButton.setTextColor(ThemeUtil.getTheme().disabledTextColor);
                    nextButton.setTextColor(ThemeUtil.getTheme().normalTextColor);
                }else if (index == items.size()-1){
                    prevButton.setTextColor(ThemeUtil.getTheme().normalTextColor);
                    nextButton.setTextColor(ThemeUtil.getTheme().disabledTextColor);
                }else {
                    prevButton.setTextColor(ThemeUtil.getTheme().normalTextColor);
                    nextButton.setTextColor(ThemeUtil.getTheme().normalTextColor);
                }
            }
        }

    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * A null or empty title is ignored, so the current title stays.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    /**
     * A non-empty message replaces any earlier list with a one-item list; a null or empty message
     * changes nothing.
     */
    public void setMessage(String message){
        if (!TextUtils.isEmpty(message)){
            List<String> msgs = new ArrayList<>();
            msgs.add(message);
            setItems(msgs);
        }
    }

    /**
     * A null or empty list is ignored, leaving the current items and index in place.
     */
    public void setItems(List<String> messages){
        if (messages != null && messages.size() > 0){
            items.clear();
            items.addAll(messages);
            index = 0;
            updateView();
        }
    }

    /**
     * dialog is created in the constructor, so it is set by the time this runs.
     */
    public void show() {
        dialog.show();
    }
}
