/*
 * Shows a bottom-anchored, full-width share sheet with four target buttons and a cancel button,
 * all routed through this class's onClick. Each target tap passes a fixed channel string to the
 * OnShareListener and then dismisses the sheet. Cancel, back and outside touches only close it.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.emstock.R;

/**
 * 分享对话框
 */
public class ShareDialog implements View.OnClickListener {
    private Dialog dialog;
    private TextView wechatButton;
    private TextView timelineButton;
    private TextView qqButton;
    private TextView weiboButton;
    // 取消按钮
    private TextView cancelButton;
    private View maskView;
    private View frameView;

    private Activity activity = null;
    private OnShareListener listener = null;

    /**
     * The listener is stored as given and must be non-null before any target button is tapped,
     * because onClick calls it without a check.
     */
    public ShareDialog(Activity activity, OnShareListener listener) {
        this.activity = activity;
        this.listener = listener;
        initViews();
    }

    private void initViews() {
        View view = null;
        final LayoutInflater inflater = LayoutInflater.from(this.activity);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share, null, false);
        view = binding.getRoot();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        this.activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        wechatButton = (TextView) view.findViewById(R.id.wechat_button);
        timelineButton = (TextView) view.findViewById(R.id.timeline_button);

        qqButton = (TextView) view.findViewById(R.id.qq_button);
        weiboButton = (TextView) view.findViewById(R.id.weibo_button);

        cancelButton = (TextView) view.findViewById(R.id.cancel_button);

        maskView = view.findViewById(R.id.mask_view);
        frameView = view.findViewById(R.id.frame_view);

        // The minimum width equals the screen width, so the sheet spans the display.
        view.setMinimumWidth(DataModule.SCREEN_WIDTH);

        wechatButton.setOnClickListener(this);
        timelineButton.setOnClickListener(this);

        qqButton.setOnClickListener(this);
        weiboButton.setOnClickListener(this);

        cancelButton.setOnClickListener(this);

        dialog = new Dialog(this.activity, R.style.dialog_share_full);
        dialog.setContentView(view);
        // 默认可以取消
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        Window dialogWindow = dialog.getWindow();
        // Bottom-left gravity with zero offsets pins the sheet to the bottom edge of the screen.
        dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
        // 调整对话框的显示位置，y坐标
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
    }

    /**
     * Dismisses only a dialog that is showing, so a repeated call after closing does nothing.
     */
    public void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // In every target case the listener runs before the dismiss, and the fixed strings passed
        // here are the only values a receiver gets.
        switch (v.getId()) {
            case R.id.wechat_button:
                // 回调
                listener.onShareSelected("WECHAT");
                dismissDialog();
                break;
            case R.id.timeline_button:
                // 回调
                listener.onShareSelected("WECHAT_TIMELINE");
                dismissDialog();
                break;
            case R.id.qq_button:
                // 回调
                listener.onShareSelected("QQFriend");
                dismissDialog();
                break;
            case R.id.weibo_button:
                // 回调
                listener.onShareSelected("SINAWEIBO");
                dismissDialog();
                break;
            // Cancel closes the sheet without calling the listener.
            case R.id.cancel_button:
                dismissDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Receives the channel string of the tapped target and is not called on cancel.
     */
    public interface OnShareListener {
        void onShareSelected(String type);
    }
}
