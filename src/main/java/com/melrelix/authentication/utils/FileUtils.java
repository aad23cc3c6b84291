/*
 * Reads, writes and deletes small text files in the app's private storage without reporting any
 * error. A write replaces the whole file and treats a null content as empty. A read gives an empty
 * string when the file cannot be opened and null when reading fails partway. deleteAll removes
 * three fixed files used by the authentication state.
 */
package com.melrelix.authentication.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    public static void write(Context context, String fileName, String content) {
        try {
            if(content == null){
                content = "";
            }
            // MODE_PRIVATE truncates any existing file, and any failure is silently ignored.
            FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            fos.write(content.getBytes());
            fos.close();
        } catch (Exception e) {

        }
    }

    /**
     * A missing or unopenable file yields "", which callers can compare against directly without a
     * null check.
     */
    public static String read(Context context, String fileName) {
        try {
            FileInputStream inStream = context.openFileInput(fileName);
            return readInStream(inStream);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Copies the stream in 512-byte chunks until read returns -1, then decodes the bytes with the
     * default charset. An IOException yields null.
     */
    public static String readInStream(InputStream inStream) {
        try {
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[512];
            int length = -1;
            while ((length = inStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, length);
            }
            outStream.close();
            inStream.close();
            return outStream.toString();
        } catch (IOException e) {
        }
        return null;
    }

    public static void delete(Context context, String fileName){
        String path = context.getFilesDir().getAbsolutePath();
        File file = new File(path, fileName);
        HBECLog.i("delete", file.getAbsolutePath());
        // The result of delete is ignored, so a file that is already missing is not an error.
        file.delete();
    }

    /**
     * Removes only the stored data key, uuid and anonymous ticket; other files in the directory
     * stay.
     */
    public static void deleteAll(Context context){
        FileUtils.delete(context, "dataKey");
        FileUtils.delete(context, "uuid");
        FileUtils.delete(context, "anonymousTicket");
    }

}
