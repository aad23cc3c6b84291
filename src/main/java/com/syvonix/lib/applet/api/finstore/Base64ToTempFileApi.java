package com.syvonix.lib.applet.api.finstore;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.syvonix.lib.applet.api.ApiListener;
import com.syvonix.lib.applet.api.BaseApi;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.utils.FileUtils2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 将base64图片数据保存为临时PNG文件，可裁剪和缩放
 *
 * <pre>{@code
 * {
 * 	"base64Data": "..."
 * 	"x": 0,
 * 	"y": 0,
 * 	"width": 200,
 * 	"height": 100,
 * 	"destWidth": 100,
 * 	"destHeight": 50,
 * }
 * }</pre>
 *
 * @see BaseApi
 */
public class Base64ToTempFileApi extends BaseApi {
    private ApiListener listener;

    public Base64ToTempFileApi(Context context, @NonNull ApiListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Builds a lowercase hex MD5 of the UTF-8 text, two characters per byte; the padding keeps
     * byte 0x0a as "0a" rather than "a", so a digest always gives 32 characters.
     */
    private String md5Hex(String content) {
        try {
            MessageDigest md5Encoder = MessageDigest.getInstance("MD5");

            byte[] bMD5Data = md5Encoder.digest(content.getBytes(StandardCharsets.UTF_8));
            StringBuilder strBuilder = new StringBuilder(bMD5Data.length * 2);
            for (byte md5Data : bMD5Data) {
                int bt = md5Data & 0xff;
                if (bt < 16) {
                    strBuilder.append("0");
                }
                strBuilder.append(Integer.toHexString(bt));
            }
            return strBuilder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String[] apis() {
        return new String[]{"base64ToTempFilePath"};
    }

    @Override
    public void invoke(String event, JSONObject args, ICallback callback) {
        final String base64Data = args.optString("base64Data");
        String miniAppTempPath = listener.getAppConfig().getMiniAppTempPath(getContext());
        // The name depends only on the data, so the same base64 string always maps to the same
        // file, and a repeat call overwrites it instead of adding another.
        String fileName = "tmp_" + md5Hex(base64Data) + ".png";
        File tmpFile = new File(miniAppTempPath, fileName);
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        try {
            // createNewFile just returns false when the file already exists; the stream opened
            // next truncates and rewrites it either way.
            tmpFile.createNewFile();
            FileOutputStream fos = new FileOutputStream(tmpFile);
            fos.write(bytes);
            fos.close();

            // Decoding from the written file means any format BitmapFactory can read is accepted,
            // not only PNG; a null result means the bytes were not a decodable image.
            Bitmap bitmap = BitmapFactory.decodeFile(tmpFile.getAbsolutePath());
            if (bitmap == null) {
                callback.onFail();
                return;
            }

            final int origWidth = bitmap.getWidth();
            final int origHeight = bitmap.getHeight();
            if (origWidth == 0 || origHeight == 0) {
                callback.onFail();
                return;
            }

            // Negative offsets and sizes are clamped to 0. Width and height default to the area
            // right of and below the offset: a 200x100 image with x=50 and no width gives width
            // 150. If either size ends up 0, the crop is skipped and the full bitmap is kept.
            int x = Math.max(0, args.optInt("x", 0));
            int y = Math.max(0, args.optInt("y", 0));
            int width = Math.max(0, args.optInt("width", origWidth - x));
            int height = Math.max(0, args.optInt("height", origHeight - y));
            if (width > 0 && height > 0) {
                bitmap = Bitmap.createBitmap(bitmap, x, y, width, height);
            }

            if (bitmap == null) {
                callback.onFail();
                return;
            }

            final int cropWidth = bitmap.getWidth();
            final int cropHeight = bitmap.getHeight();
            if (cropWidth != 0 && cropHeight != 0) {
                // optInt defaults to 0 here, so scaling happens only when both destWidth and
                // destHeight are positive; otherwise the cropped size is kept.
                int destWidth = Math.max(0, args.optInt("destWidth"));
                int destHeight = Math.max(0, args.optInt("destHeight"));
                if (destWidth > 0 && destHeight > 0) {
                    bitmap = Bitmap.createScaledBitmap(bitmap, destWidth, destHeight, true);
                }
                // The final image replaces the raw decoded bytes in the same file, so the file on
                // disk is PNG whatever format the input was.
                FileUtils2.saveBitmap(tmpFile, bitmap, Bitmap.CompressFormat.PNG, 100);
                JSONObject result = new JSONObject();
                result.put("errMsg", "base64ToTempFilePath:ok");
                // The returned path carries only the file name after the scheme, not the temp
                // directory.
                result.put("tempFilePath", String.format("%s%s", "finfile://", fileName));
                callback.onSuccess(result);
            } else {
                callback.onFail();
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            callback.onFail();
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
