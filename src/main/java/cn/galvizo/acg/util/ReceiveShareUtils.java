package cn.galvizo.acg.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 解析别的应用分享进来的 Intent (ACTION_SEND / ACTION_SEND_MULTIPLE)：文字或图片。
 */
public class ReceiveShareUtils {

    public static final int TYPE_TEXT = 1;
    public static final int TYPE_IMAGE = 2;

    public interface OnShareDataOkListener {
        void OnHandleOk(int contentType, List<String> imagePaths, String title, String text);
    }

    /** 解析出内容后回调；不是分享 Intent 或类型不认识时不回调 */
    public static void handleShare(Activity activity, Intent intent, OnShareDataOkListener listener) {
        if (intent == null || listener == null) return;
        String action = intent.getAction();
        String type = intent.getType();
        // A missing MIME type or any other action ends here without a callback.
        if (type == null || !(Intent.ACTION_SEND.equals(action) || Intent.ACTION_SEND_MULTIPLE.equals(action))) return;
        String title = intent.getStringExtra(Intent.EXTRA_SUBJECT);
        if (type.startsWith("text/")) {
            // Text shares pass an empty list for the image paths, never null.
            listener.OnHandleOk(TYPE_TEXT, new ArrayList<>(), title, intent.getStringExtra(Intent.EXTRA_TEXT));
        } else if (type.startsWith("image/")) {
            List<String> paths = new ArrayList<>();
            // A single share carries one stream extra; a multiple share carries a list of them.
            if (Intent.ACTION_SEND.equals(action)) {
                addPath(activity, intent.getParcelableExtra(Intent.EXTRA_STREAM), paths);
            } else {
                ArrayList<Parcelable> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                if (uris != null) {
                    for (Parcelable p : uris) addPath(activity, p, paths);
                }
            }
            // Called even when no path could be resolved, in which case the list is empty.
            listener.OnHandleOk(TYPE_IMAGE, paths, title, intent.getStringExtra(Intent.EXTRA_TEXT));
        }
    }

    private static void addPath(Activity activity, Parcelable p, List<String> paths) {
        // Entries that are not a Uri, and a Uri whose path cannot be resolved, are dropped
        // silently.
        if (p instanceof Uri) {
            String path = UriUtils.getRealPathFromUri(activity, (Uri) p);
            if (path != null) paths.add(path);
        }
    }
}
