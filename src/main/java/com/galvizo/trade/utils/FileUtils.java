package com.galvizo.trade.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Files of the trade pages: page images decoded from the server are kept in the app's cache folder. */
public class FileUtils {

    /** Path of a file named name in the app's cache folder. */
    public static String getCachePath(String name, Context context) {
        // The cache folder can be emptied by the system, so files kept here may be gone later.
        return new File(context.getCacheDir(), name).getAbsolutePath();
    }

    /** Writes data to the file at path, replacing it; false when it cannot be written. */
    public static boolean writeBytes(String path, byte[] data) {
        // FileOutputStream truncates an existing file; try-with-resources closes the stream on
        // failure too.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data);
            return true;
        } catch (IOException e) {
            // A missing folder and a failed write both give false; a partly written file can
            // remain.
            return false;
        }
    }
}
