package cn.galvizo.acg.helper.social;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.text.TextUtils;

import cn.galvizo.sky.libs.device.FileUtils2;
import cn.galvizo.sky.libs.device.IntentUtil;

import java.io.File;

/**
 * Stand-in for the QQ share SDK, which is not part of this build: hands the text, image or page
 * link to QQ (or TIM) through the system's send intent. A webpage share reports onSuccess once the
 * intent is started and onFail when no QQ app takes it.
 */
public class QQShare {

    /**
     * No callback is taken, so nobody learns whether an app accepted the image.
     */
    public static void shareImageToQQ(Activity activity, String photoPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, FileUtils2.getUri(activity, intent, new File(photoPath)));
        send(activity, intent);
    }

    public static void shareTextToQQ(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        send(activity, intent);
    }

    public static void shareWebPageToQQ(Activity activity, String webUrl, String title, String description, String imageUrl, ShareManager.ShareCallback callback) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // With no description the text is two lines, title then link. For example, title "A" gives
        // "A\n" + webUrl.
        intent.putExtra(Intent.EXTRA_TEXT, TextUtils.isEmpty(description) ? title + "\n" + webUrl : title + "\n" + description + "\n" + webUrl);
        // true only means an activity was started, not that the share was completed.
        boolean sent = send(activity, intent);
        if (callback != null) {
            if (sent) {
                callback.onSuccess("QQFriend");
            } else {
                callback.onFail("not installed plateform:QQFriend");
            }
        }
    }

    private static boolean send(Activity activity, Intent intent) {
        // The first package is used when it is installed; otherwise the intent targets the second.
        // If neither can take it, startActivity throws.
        intent.setPackage(IntentUtil.isAppInstalled(activity, "com.tencent.mobileqq") ? "com.tencent.mobileqq" : "com.tencent.tim");
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
