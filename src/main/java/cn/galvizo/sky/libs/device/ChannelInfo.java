package cn.galvizo.sky.libs.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.zip.ZipFile;

/**
 * 渠道信息: the channel string written into the APK's zip comment, else the manifest meta-data
 * "CHANNEL", else the given default.
 */
public final class ChannelInfo {

    private ChannelInfo() {
    }

    public static String readChannel(Context context, String def) {
        ApplicationInfo ai = context.getApplicationInfo();
        if (ai != null && ai.sourceDir != null) {
            // Reads the comment of the installed APK file. An IOException falls through to the
            // meta-data lookup.
            try (ZipFile apk = new ZipFile(ai.sourceDir)) {
                String comment = apk.getComment();
                // A blank comment counts as absent, and surrounding whitespace is trimmed off.
                if (comment != null && comment.trim().length() > 0) {
                    return comment.trim();
                }
            } catch (IOException ignored) {
            }
        }
        try {
            ApplicationInfo meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // get() is used because the meta-data value may be a number or a string;
            // String.valueOf turns a number into its text.
            if (meta.metaData != null && meta.metaData.get("CHANNEL") != null) {
                return String.valueOf(meta.metaData.get("CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return def;
    }
}
