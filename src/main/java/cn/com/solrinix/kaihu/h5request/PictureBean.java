/*
 * Encodes a captured photo for the page. The file is decoded into a bitmap, passed through
 * BitmapUtils.compressImage with a limit of 1024, re-encoded as JPEG at quality 90, and returned
 * as single-line base64. Any failure along the way yields an empty string.
 */
package cn.com.solrinix.kaihu.h5request;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import cn.galvizo.acg.util.BitmapUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class PictureBean extends BaseMultimediaBean {
    private int maxSize;
    public PictureBean(String multimediaPath) {
        super(multimediaPath);
        maxSize = 1024;
    }

    public  Bitmap getCompressImage(String filePath, int maxSize) {
        File imageFile = new File(filePath);
        Bitmap returnBitmap = null;
        try {
            FileInputStream fis = new FileInputStream(imageFile);
            returnBitmap = BitmapFactory.decodeStream(fis);
            // Undecodable data throws here and is caught below, so the method returns null instead
            // of failing.
            if (returnBitmap == null) {
                throw new IOException("Unexpected file not found! " + imageFile.getPath());
            }
            // A limit of zero or less falls back to 1024.
            maxSize = maxSize > 0 ? maxSize : 1024;
            returnBitmap = BitmapUtils.compressImage(returnBitmap, maxSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnBitmap;
    }
    //    获得图片base64
    public String getImageToBase64() {
        Bitmap bitmap = getCompressImage(mMultimediaPath, maxSize);
        if (mMultimediaPath != null && bitmap != null) {
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, baos);
                baos.flush();
                baos.close();
                byte[] bytes = baos.toByteArray();
                // NO_WRAP keeps the output free of line breaks.
                return Base64.encodeToString(bytes, Base64.NO_WRAP);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Reached on a null path, an undecodable file or an encoding error.
        return "";
    }
    
    @Override
    public String getmMultimediaBase64() {
        return getImageToBase64();
    }
}
