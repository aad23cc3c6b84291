/*
 * Launches the gallery picker or the camera, then turns a chosen file into a smaller, upright copy
 * for the feedback flow. pickImage and launchCamera start activities with request codes 2 and 1,
 * matching the values ImageSourceDialog reports. launchCamera records the capture file name in the
 * static capturePath, which the result handler reads back under the external cache dir.
 * compressToCache chains decodeSampled, rotateBitmap and saveBitmap.
 */
package cn.galvizo.acg.feedback.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils{
    /**
     * Name of the last photo requested from the camera, with a leading separator; each
     * launchCamera call overwrites it.
     */
    public static String capturePath;

    //选择图像
    static public void pickImage(Activity context) {
        // Request code 2 identifies a gallery pick in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        context.startActivityForResult(intent, 2);
    }


    /**
     * Decodes at roughly 540x960 or below, rotates per EXIF, writes the result with the given
     * format and returns the written path, named from the current time in milliseconds.
     */
    public static String compressToCache(Context context, String path, Bitmap.CompressFormat format) {
        Bitmap b = decodeSampled(path, 540, 960);
        Bitmap f = rotateBitmap(path, b);//旋转图片
        String tmp = context.getExternalCacheDir().getAbsolutePath() + System.currentTimeMillis();
        saveBitmap(tmp, f, format);//保存图片
        return tmp;
    }

     public static Bitmap decodeSampled(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the image bounds without allocating pixels.
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.decodeFile(path, options);
        float w = 0;
        float h = 0;
        // Example: a 4000x3000 photo gives w 7.41 and h 3.125, so inSampleSize is 7. An image
        // within 540x960 leaves both at 0, and a sample size below 1 decodes at full size.
        if (options.outWidth > width || options.outHeight > height) {
            w = (float) options.outWidth / width;
            h = (float) options.outHeight / height;
        }
        options.inJustDecodeBounds = false;//计算比例前已经读取了文件的宽高，这里就应该改回false
        options.inSampleSize = (int) Math.max(w, h);
        Bitmap bmp = BitmapFactory.decodeFile(path, options);
        return bmp;
    }

     public static int readRotation(String path) {
        int rotate = 0;
        ExifInterface exif = null;
        try {
            exif = new ExifInterface(path);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The default of -1 is used when the tag is absent and falls through to no rotation;
        // mirrored orientations also map to 0.
        int orient = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                -1);

        switch (orient) {
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
            default:
                rotate = 0;
                break;
        }


        return rotate;
    }

    @SuppressLint("SimpleDateFormat")
    public static String timestampName() {
        Date date = new Date();
        // Names have one-second resolution, so two captures within the same second share one file
        // name.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        return format.format(date);
    }

    //发起拍照
    public static void launchCamera(Activity context) {
        //启动相机程序
        capturePath = File.separator + timestampName() + ".jpg";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(context, "cn.galvizo.emstock.emprovider", new File(context.getExternalCacheDir(), capturePath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(context.getExternalCacheDir(), capturePath)));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri uri = FileProvider.getUriForFile(context, "cn.galvizo.emstock.emprovider", new File(context.getExternalCacheDir(), capturePath));
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(context.getExternalCacheDir(), capturePath)));
            }
        }
        // Request code 1 identifies a camera capture.
        context.startActivityForResult(intent, 1);
    }

    /**
     * Rotates raw by its file's EXIF angle. It returns raw on OutOfMemoryError or when no new
     * bitmap is made. When a new bitmap is made, raw is recycled, so callers must use only the
     * returned bitmap.
     */
    public static Bitmap rotateBitmap(String path, Bitmap raw) {
        Matrix matrix = new Matrix();
        matrix.postRotate(readRotation(path));
        Bitmap result = null;
        try {
            //避免多个图片同时压缩的时候出现内存溢出（oom）
            result = Bitmap.createBitmap(raw, 0, 0, raw.getWidth(), raw.getHeight(), matrix, true);
        } catch (OutOfMemoryError error) {
        }
        if (result == null) {
            result = raw;
        }
        if (raw != result) {
            raw.recycle();
        }
        return result;
    }

     /**
      * Writes raw at quality 100. A null bitmap still creates an empty file, and a path that
      * cannot be opened writes nothing without reporting.
      */
     public static void saveBitmap(String path, Bitmap raw, Bitmap.CompressFormat format) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
            if (raw != null)
                raw.compress(format, 100, out);
        } catch (FileNotFoundException e) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
