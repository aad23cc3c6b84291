/*
 * Static helpers that build, configure and show the app's message, list, share and loading
 * dialogs, plus bottom toasts. The message-dialog variants funnel into showDialogCancelable,
 * showTextDialog or showDialogWithGravity, which return null and show nothing when the context or
 * activity is null or the text is empty. One loading dialog is held in a static field shared by
 * all callers: showLoadingWithMessage creates or reuses it, its dismiss and cancel listeners clear
 * the field, and dismissLoading closes it and forgets it.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;

import cn.galvizo.acg.util.ResUtil;
import cn.galvizo.acg.util.Util;

import com.coder.zzq.smartshow.toast.SmartToast;

import java.util.ArrayList;

public class DialogHelper {
    /**
     * Null whenever no loading dialog is alive; otherwise tied to the context it was built with.
     */
    private static LoadingDialog loadingDialog;

    /**
     * Does nothing when no loading dialog exists, and a hidden dialog is still forgotten; if
     * dismiss() throws, the exception is printed and swallowed and the field keeps its old value.
     */
    public static void dismissLoading() {
        try {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {

                    loadingDialog.dismiss();
                }
                loadingDialog = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * Returns null for a null activity; the items are rendered before show(), so the list appears
     * already filled.
     */
    public static ListDialog showListDialog(Activity activity, ArrayList<MenuItem2> items, ListDialog.OnItemClickListener2 listener) {
        if (activity == null) {
            return null;
        }
        ListDialog listDialog = new ListDialog(activity, listener);
        listDialog.setItems(items);
        listDialog.show();
        return listDialog;
    }

    /**
     * Two-button variant that leaves outside-touch cancelling on.
     */
    public static MessageDialog2 showDialog(Context context, String title, String message, String button1, String button2, ButtonClickListener listener) {
        return showDialogCancelable(context, title, message, button1, button2, listener, true);
    }

    public static MessageDialog2 showDialogCancelable(Context context, String title, String message, String button1, String button2, ButtonClickListener listener, boolean cancelTouchOutside) {
        // Whitespace-only messages count as empty: "  " trims to length 0, so the method returns
        // null and no dialog is shown.
        if (context == null || message == null || message.trim().length() <= 0) {
            return null;
        }

        MessageDialog2 textDialog = new MessageDialog2(context, listener);
        textDialog.setTitle(title);
        textDialog.setMessageText(message);
        // 默认居中
        textDialog.setMessageGravity(Gravity.CENTER);

        textDialog.setButtons(button1, button2);
        textDialog.setCanceledOnTouchOutside(cancelTouchOutside);

        textDialog.show();
        return textDialog;
    }

    /**
     * 显示简单确认提示框
     */
    public static MessageDialog2 showSimpleDialog(Activity activity, String title, String message, String button) {
        if (activity == null || message == null || message.trim().length() <= 0) {
            return null;
        }
        // Built with a null listener and no second button.
        MessageDialog2 textDialog = new MessageDialog2(activity, null);
        textDialog.setButtons(button, null);
        textDialog.setTitle(title);
        // 默认居中
        textDialog.setMessageGravity(Gravity.CENTER);
        textDialog.setMessageText(message);
        textDialog.show();
        return textDialog;
    }

    /**
     * 显示自定义位置的对话框
     */
    public static MessageDialog2 showTextDialog(Activity activity, String title, CharSequence s, int gravity, String button, ButtonClickListener listener, boolean cancelOnTouchOutside) {
        // Unlike the String variants, the CharSequence is not trimmed, so whitespace-only text is
        // still shown; only null or zero-length text returns null.
        if (activity == null || s == null || s.length() <= 0) {
            return null;
        }
        MessageDialog2 textDialog = new MessageDialog2(activity, listener);
        textDialog.setButtons(button, null);
        textDialog.setMessageGravity(gravity);
        textDialog.setTitle(title);
        textDialog.setMessage(s);
        textDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        textDialog.show();
        return textDialog;
    }

    /**
     * 显示自定义居中对话框
     */
    public static MessageDialog2 showCenteredTextDialog(Activity activity, String title, CharSequence s, String button, ButtonClickListener listener, boolean cancelOnTouchOutside) {
        return showTextDialog(activity, title, s, Gravity.CENTER, button, listener, cancelOnTouchOutside);
    }

    /**
     * 显示自定义位置的对话框
     */
    public static MessageDialog2 showDialogWithGravity(Activity activity, String title, String message, int gravity, String button, ButtonClickListener listener, boolean cancelOnTouchOutside) {
        if (activity == null || message == null || message.trim().length() <= 0) {
            return null;
        }

        MessageDialog2 textDialog = new MessageDialog2(activity, listener);
        textDialog.setButtons(button, null);
        textDialog.setMessageGravity(gravity);
        textDialog.setTitle(title);
        textDialog.setMessageText(message);
        textDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        textDialog.show();
        return textDialog;
    }

    public static MessageDialog2 showDialogWithListener(Activity activity, String title, String message, String button, ButtonClickListener listener) {
        return showDialogWithListenerCancelable(activity, title, message, button, listener, true);
    }

    public static MessageDialog2 showDialogWithListenerCancelable(Activity activity, String title, String message, String button, ButtonClickListener listener, boolean cancelTouchOutside) {
        return showDialogWithGravity(activity, title, message, Gravity.CENTER, button, listener, cancelTouchOutside);
    }


    public static void showLoading(Context context, LoadingDialog.CancelCallback cancelCallback) {
        showLoadingWithMessage(context, null, cancelCallback);
    }

    /**
     * @param cancelCallback 取消回调
     */
    public static void showLoadingWithMessage(Context context, String message, LoadingDialog.CancelCallback cancelCallback) {
        if (context == null) {
            return;
        }

        // The existing dialog is reused only for the same context; a different context first
        // dismisses the old dialog and then builds a new one.
        if (loadingDialog == null || context != loadingDialog.getContext()) {
            dismissLoading();
            loadingDialog = new LoadingDialog(context);
        }
        // Only a message that passes Util.isNotEmpty replaces the text; otherwise a reused dialog
        // keeps its earlier text.
        if (Util.isNotEmpty(message)) {
            loadingDialog.setMessage(message);
        }

        // The callback is replaced on every call, even while the dialog is showing, so the latest
        // caller's callback is the one kept.
        loadingDialog.setCancelCallback(cancelCallback);

        // When the dialog is already showing, the updated message and callback take effect without
        // a second show or re-registered listeners.
        if (loadingDialog.isShowing()) {
            return;
        }
        // Both listeners null the static field, so the call after any close builds a fresh dialog.
        loadingDialog.setOnDismissListener(dialog -> {
            if (loadingDialog != null) {

                loadingDialog = null;
            }
        });
        loadingDialog.setOnCancelListener(dialog -> {
            if (loadingDialog != null) {

                loadingDialog = null;
            }
        });
        loadingDialog.show();

    }

    public static void showShareDialog(Activity activity, ShareDialog.OnShareListener listener) {
        if (activity == null) {
            return;
        }
        ShareDialog shareDialog = new ShareDialog(activity, listener);
        shareDialog.show();
    }

    public static void showToastResource(int resId) {
        String message = ResUtil.getRString(resId);
        showToast(message);
    }

    public static void showToast(String text) {
        // Shown at bottom center, with a y offset of 100 and no x offset.
        SmartToast.showAtLocation(text, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0f, 100f);
    }

}
