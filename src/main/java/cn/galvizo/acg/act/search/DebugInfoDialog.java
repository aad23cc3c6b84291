/*
 * Gathers account, build, push and device details into one text block, shows it in a cancelable
 * dialog, and lets the user copy it or share it to the "QQFriend" or "WECHAT" targets. The
 * constructor inflates the layout, fills the text view through showDebugInfo, which builds the
 * report and swaps it for its encrypted Base64 form when encryption yields bytes, and then
 * attaches the click handlers. The copy and share actions read back whatever the text view holds
 * at click time, so they hand out the encrypted form whenever encryption succeeded.
 */
package cn.galvizo.acg.act.search;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.dialog.DialogHelper;

import cn.galvizo.acg.data.DataModule;
import cn.galvizo.acg.data.SimulateInfo;
import cn.galvizo.acg.helper.social.ShareManager;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.AppUtil;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;
import cn.galvizo.emstock.R;
import cn.galvizo.emstock.databinding.DialogUserHackerBinding;
import cn.galvizo.libempushxinge.PushHelper;
import cn.galvizo.sky.libs.device.DeviceInfo2;
import cn.galvizo.sky.libs.device.crypto.CipherConstants;
import cn.galvizo.sky.libs.device.crypto.CipherUtils;

public class DebugInfoDialog extends Dialog {

    private DialogUserHackerBinding binding;
    /**
     * Used both for the clipboard service and, cast to Activity, for sharing, so the dialog must
     * be built with an Activity context or the share buttons throw ClassCastException.
     */
    private Context context;

    public DebugInfoDialog(@NonNull Context context) {
        super(context, 2131821169);
        setCancelable(true);
        this.context = context;
        // Inflated without a parent; setContentView below makes the root the dialog's content.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_user_hacker, null, false);
        setContentView(binding.getRoot());
        showDebugInfo();
        bindClickListeners();
    }

    /**
     * Copies the displayed text rather than a fresh report, so the clipboard gets the same
     * encrypted or plain form the user sees.
     */
    private void copyDebugInfo() {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", binding.infoText.getText().toString());
        cm.setPrimaryClip(mClipData);
        DialogHelper.showToast("已复制到剪贴板");
    }


    /**
     * Produces one "label: value" line per item, each ending in a newline; values are joined with
     * string concatenation, so a null value appears as the text "null".
     */
    private String buildDebugInfo() {
        StringBuilder sb = new StringBuilder();
        sb.append("uid: " + UserManager.getInstance().getUid()).append("\n");
        sb.append("uname: " + UserManager.getInstance().getNickName()).append("\n");
        sb.append("platform: android").append("\n");
        sb.append("loginType: " + UserManager.getInstance().getLoginType()).append("\n");
        sb.append("token: " + UserManager.getInstance().getToken()).append("\n");
        sb.append("version: " + DataModule.G_APK_VERSION_NAME).append("\n");
        sb.append("channelid: " + DataModule.G_APK_CHANEL).append("\n");
        sb.append("BuildTime: " + DateUtils.formatInfoDate(DataModule.G_APKBUILDTIME, DateUtils.mFormatDayFull_1)).append("\n");
        sb.append("码表版本: " + DataModule.G_DATABASE_VERNUMBER).append("\n");
        sb.append("GUID: " + AppUtil.getHardwareFingerprint()).append("\n");
        sb.append("PushSetting: " + PushHelper.getPushStatus()).append("\n");
        sb.append("PushToken: " + PushHelper.getToken()).append("\n");
        sb.append("PushToken-Device: " + PushHelper.getOtherPushDesc()).append("\n");
        sb.append("PushAccount: " + PushHelper.getBoundAccount()).append("\n");
        sb.append("模拟交易: " + SimulateInfo.getInstance().getDefaultAccount().accId).append("\n");
        sb.append("Build.SDK_INT: " + Build.VERSION.SDK_INT).append("\n");
        sb.append("Build.RELEASE: " + Build.VERSION.RELEASE).append("\n");
        sb.append("Build.Model: " + Build.MODEL).append("\n");
        sb.append("Build.PRODUCT: " + Build.PRODUCT).append("\n");
        sb.append("Build.DEVICE: " + Build.DEVICE).append("\n");
        sb.append("Build.BOARD: " + Build.BOARD).append("\n");
        sb.append("Build.BRAND: " + Build.BRAND).append("\n");
        sb.append("Build.MANUFACTURER: " + Build.MANUFACTURER).append("\n");
        sb.append("Build.FINGERPRINT: " + Build.FINGERPRINT).append("\n");
        // Both device JSON lines use the application context, not the dialog's context.
        sb.append("ExIdentify: " + DeviceInfo2.buildDeviceJson(Util.getApplicationContext())).append("\n");
        sb.append("UMengTest: " + DeviceInfo2.getTestDeviceJson(Util.getApplicationContext())).append("\n");
        return sb.toString();
    }

    private void showDebugInfo() {
        String d = buildDebugInfo();
        // Encrypts the whole report with the fixed key from CipherConstants.
        byte[] code = CipherUtils.encrypt(d, CipherConstants.KEY);
        // Shows the encrypted text when encryption succeeds, otherwise the plain text
        if (!Util.isEmpty(code)) {
            // NO_WRAP keeps the encoded result as a single line with no inserted newlines.
            d = Base64.encodeToString(code, Base64.NO_WRAP);
        }
        binding.infoText.setText(d);
    }

    private void bindClickListeners() {
        // Tapping the text itself copies it, the same as the copy button.
        Util.singleClick(binding.infoText, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyDebugInfo();
            }
        });
        Util.singleClick(binding.copyButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                copyDebugInfo();
            }
        });
        Util.singleClick(binding.closeButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // cancel() rather than dismiss(), so a registered cancel listener is notified
                // before the dialog closes.
                cancel();
            }
        });
        Util.singleClick(binding.qqShareButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shares the currently shown text; the context cast requires an Activity.
                ShareManager.shareText((Activity) context, "QQFriend", binding.infoText.getText().toString());
            }
        });
        Util.singleClick(binding.wechatShareButton, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareManager.shareText((Activity) context, "WECHAT", binding.infoText.getText().toString());
            }
        });

    }

}
