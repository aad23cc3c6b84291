/*
 * Reads a whole file into memory and returns its Base64 text with default flags. It returns null
 * when the file cannot be opened or read, and closes the stream on every path that opened it.
 */
package com.syvonix.lib.applet.ext;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FileKt {
    @Nullable
    public static final String toBase64(@NotNull File $this$toBase64) {
        InputStream inputStream = null;
        byte[] data;
        String result = null;
        try {
            inputStream = new FileInputStream($this$toBase64);
            // The buffer size comes from available(), and only the byte count returned by a single
            // read call is encoded. An empty file therefore encodes to an empty string.
            data = new byte[inputStream.available()];
            int size = inputStream.read(data);
            result = Base64.encodeToString(data, 0, size, Base64.DEFAULT);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
