/*
 * Encodes a recorded video for the page by reading the whole file into memory and returning it as
 * single-line base64; any read failure yields an empty string.
 */
package cn.com.solrinix.kaihu.h5request;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class VideoBean extends BaseMultimediaBean{
    public VideoBean(String multimediaPath) {
        super(multimediaPath);
    }

    private String getVideoToBase64() {
        String encodedString = "";
        try {
            // Copies in 1024-byte chunks until read returns -1 at end of file, so memory holds the
            // whole file plus its base64 copy, which is about a third larger.
            byte[] buffer = new byte[1024];
            FileInputStream inputStream = new FileInputStream(mMultimediaPath);
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            int byteRead;
            while (( byteRead = inputStream.read(buffer)) != -1) {
                output.write(buffer, 0, byteRead);
            }
            output.close();
            inputStream.close();
            byte[] data = output.toByteArray();
            encodedString = Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedString;
    }

    @Override
    public String getmMultimediaBase64() {
        return getVideoToBase64();
    }
}
