package cn.galvizo.sky.libs.device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;

/**
 * Saves a bitmap as a JPEG file in a folder and tells the media scanner about it.
 */
public final class ImageSaver {

    private ImageSaver() {
    }

    /**
     * Writes a JPEG at quality 100, named from the current milliseconds. The scan broadcast goes
     * out only after a successful write, and only when a context is given.
     */
    public static boolean saveBitmap(Context context, Bitmap bitmap, String dir) {
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        boolean ok = FileUtils2.saveBitmap(file, bitmap, Bitmap.CompressFormat.JPEG, 100);
        if (ok && context != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return ok;
    }
}
