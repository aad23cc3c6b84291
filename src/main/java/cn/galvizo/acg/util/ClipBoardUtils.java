package cn.galvizo.acg.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 剪贴板的读取与清空。
 */
public class ClipBoardUtils {

    private static ClipboardManager manager() {
        return (ClipboardManager) Util.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /** 剪贴板第一项的文字，没有时为空串 */
    public static String readPaste() {
        ClipboardManager cm = manager();
        if (cm == null || !cm.hasPrimaryClip()) return "";
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) return "";
        // coerceToText also yields text for items holding a URI or an intent.
        CharSequence text = clip.getItemAt(0).coerceToText(Util.getApplicationContext());
        return text == null ? "" : text.toString();
    }

    public static void clear() {
        ClipboardManager cm = manager();
        // Overwrites with empty text; clearPrimaryClip needs API 28.
        if (cm != null) cm.setPrimaryClip(ClipData.newPlainText("", ""));
    }
}
