package cn.galvizo.acg.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片的解码、缩放、旋转、压缩与保存。
 */
public class BitmapUtils {

    public static Bitmap createBitmap(int resId) {
        return BitmapFactory.decodeResource(ResUtil.getRes(), resId);
    }

    public static int getImageHeight(int resId) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        // Only the header is read and no pixels are allocated.
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(ResUtil.getRes(), resId, o);
        // outHeight is -1 when decoding fails, so this returns 0.
        return Math.max(0, o.outHeight);
    }

    public static Point getImageSize(String path) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, o);
        // Both sides are 0 when the file is missing or not an image.
        return new Point(Math.max(0, o.outWidth), Math.max(0, o.outHeight));
    }

    /** 按不超过 maxWidth x maxHeight 的采样率解码文件 */
    public static Bitmap createBitmapOfSampleSize(String path, int maxWidth, int maxHeight) {
        Point size = getImageSize(path);
        int sample = 1;
        // Example for 4000x3000 to fit 1000x1000. 4000/2 = 2000 gives sample 2, and 4000/4 = 1000
        // gives 4. At 4000/8 = 500 and 3000/8 = 375 the loop stops, so the image decodes at
        // 1000x750. A max of 0 or less keeps sample 1.
        while (maxWidth > 0 && maxHeight > 0 && (size.x / (sample * 2) >= maxWidth || size.y / (sample * 2) >= maxHeight)) {
            sample *= 2;
        }
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, o);
    }

    public static Drawable createDrawable(String path) {
        Bitmap b = BitmapFactory.decodeFile(path);
        return b == null ? null : new BitmapDrawable(ResUtil.getRes(), b);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable == null) return null;
        // Returns the drawable's own bitmap, not a copy, so recycling it also breaks the drawable.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1, such as colours, and become 1x1.
        int w = Math.max(1, drawable.getIntrinsicWidth()), h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(c);
        return b;
    }

    public static Bitmap getImageFromAssetsFile(String name) {
        // The stream is closed either way, and a missing asset gives null.
        try (InputStream in = Util.getApplicationContext().getAssets().open(name)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public static Bitmap getBitmapFromURL(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            // This is a blocking network call: on the main thread Android throws
            // NetworkOnMainThreadException, which is not caught here. Each timeout is 10 s.
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            try (InputStream in = conn.getInputStream()) {
                return BitmapFactory.decodeStream(in);
            } finally {
                conn.disconnect();
            }
        } catch (IOException e) {
            // HTTP errors make getInputStream throw IOException, which ends here as null.
            return null;
        }
    }

    public static Bitmap bytes2Bimap(byte[] bytes) {
        // null or empty input gives null without calling the decoder.
        return bytes == null || bytes.length == 0 ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean recycle) {
        return bmpToByteArray(bmp, recycle, Bitmap.CompressFormat.JPEG);
    }

    public static byte[] bmpToByteArray(Bitmap bmp, boolean recycle, Bitmap.CompressFormat format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 100 is ignored by PNG.
        bmp.compress(format, 100, out);
        // When recycle is true, bmp is unusable after this call.
        if (recycle) bmp.recycle();
        return out.toByteArray();
    }

    public static String bitmap2Base64(Bitmap bmp) {
        if (bmp == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** 降低 JPEG 质量直到不超过 maxSizeKb */
    public static Bitmap compressImage(Bitmap bmp, int maxSizeKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // out.size()/1024 counts whole KB. For example, 103,300 bytes reads as 100 and passes a
        // 100 KB limit. Quality stops at 10, so the result can still be over maxSizeKb.
        while (out.size() / 1024 > maxSizeKb && quality > 10) {
            out.reset();
            quality -= 10;
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] data = out.toByteArray();
        // Decoded again so the returned image carries the JPEG loss. The input bitmap is not
        // recycled.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    public static Bitmap scaleBitmap(Bitmap bmp, int width, int height) {
        return bmp == null ? null : Bitmap.createScaledBitmap(bmp, width, height, true);
    }

    /** 把已布局的 view 画成一张同尺寸的图 */
    public static Bitmap viewConvertBitmap(android.view.View view) {
        // The view must be laid out, because a zero width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap cropBitmap(Bitmap bmp, int x, int y, int width, int height) {
        // Width and height are clipped to the bitmap's edge. For example, width 100, x 80 and
        // requested 50 gives 20. x and y must still lie inside the bitmap.
        return Bitmap.createBitmap(bmp, x, y, Math.min(width, bmp.getWidth() - x), Math.min(height, bmp.getHeight() - y));
    }

    /** 照片 EXIF 中的旋转角度 */
    public static int readBitmapDegree(String path) {
        try {
            int o = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Flipped and transposed orientations fall through to 0.
            switch (o) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    public static Bitmap rotaingBitmap(int degree, Bitmap bmp) {
        // Multiples of 360, including 0 and -360, return bmp itself, so callers cannot assume a
        // new bitmap.
        if (bmp == null || degree % 360 == 0) return bmp;
        Matrix m = new Matrix();
        m.postRotate(degree);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), m, true);
    }

    /** 分享图：原图下方接上资源中的分享二维码图 (assets/img_share_qrcode.png)，没有时原样返回 */
    public static Bitmap createShareImgWithORCode(Bitmap bmp) {
        Bitmap qr = getImageFromAssetsFile("img_share_qrcode.png");
        if (bmp == null || qr == null) return bmp;
        int w = bmp.getWidth();
        // The QR is scaled to the photo's width with its aspect kept. A 300x300 QR under a
        // 1080-wide photo becomes 1080 high. max(1) keeps the division from being by zero.
        int qrH = qr.getHeight() * w / Math.max(1, qr.getWidth());
        Bitmap out = Bitmap.createBitmap(w, bmp.getHeight() + qrH, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        // ARGB_8888 starts transparent, so the canvas is filled white first.
        c.drawColor(Color.WHITE);
        c.drawBitmap(bmp, 0, 0, null);
        c.drawBitmap(Bitmap.createScaledBitmap(qr, w, qrH, true), 0, bmp.getHeight(), null);
        return out;
    }

    public static boolean saveBitmap(String path, Bitmap bmp, boolean recycle, int quality) {
        if (bmp == null || path == null) return false;
        File f = new File(path);
        // If the directory cannot be made, FileOutputStream throws and false is returned.
        if (f.getParentFile() != null) f.getParentFile().mkdirs();
        // Only a ".png" suffix, in any case, gives PNG. Every other name is written as JPEG.
        Bitmap.CompressFormat format = path.toLowerCase().endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(f)) {
            return bmp.compress(format, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            // Recycled on success and on failure alike.
            if (recycle) bmp.recycle();
        }
    }

    public static boolean deleteAndSaveBitmap(String path, Bitmap bmp, boolean recycle) {
        return deleteAndSaveBitmap(path, bmp, recycle, 100);
    }

    public static boolean deleteAndSaveBitmap(String path, Bitmap bmp, boolean recycle, int quality) {
        File f = new File(path);
        // An existing file is removed before writing.
        if (f.exists()) f.delete();
        return saveBitmap(path, bmp, recycle, quality);
    }

    /**
     * 压缩图片 (先旋正，最大 maxWidth x maxHeight，JPEG 质量 quality) 并保存。
     * outIsDir 时 out 为目录，文件名取原名；nameOnly 时返回文件名，否则返回完整路径。失败返回 null。
     */
    public static String compressImgReturnPath(String src, String out, boolean outIsDir, int maxWidth, int maxHeight, int quality, boolean nameOnly) {
        Bitmap bmp = createBitmapOfSampleSize(src, maxWidth, maxHeight);
        if (bmp == null) return null;
        // The saved JPEG carries no EXIF orientation, so the pixels are turned upright first.
        bmp = rotaingBitmap(readBitmapDegree(src), bmp);
        String name = new File(src).getName();
        // In directory mode the output is always JPEG, so other names get ".jpg" appended, for
        // example a.png becomes a.png.jpg.
        if (!name.toLowerCase().endsWith(".jpg") && !name.toLowerCase().endsWith(".jpeg")) name = name + ".jpg";
        String path = outIsDir ? new File(out, name).getPath() : out;
        // A failed save gives null, not a partial path.
        if (!deleteAndSaveBitmap(path, bmp, true, quality)) return null;
        return nameOnly ? new File(path).getName() : path;
    }
}
