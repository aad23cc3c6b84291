package com.melrelix.hbsecuritycomponent.authentication.xutils.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Small string cache on files, one file a key, in the app's cache folder.
 */
public class ACache {

    private static ACache instance;
    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
        // The result is not checked. If the folder cannot be made, later writes fail inside put
        // and are only logged.
        dir.mkdirs();
    }

    public static synchronized ACache get(Context ctx) {
        if (instance == null) {
            // Bound to the first context's cache folder; contexts given later are ignored.
            instance = new ACache(new File(ctx.getCacheDir(), "ACache"));
        }
        return instance;
    }

    private File fileOf(String key) {
        // The file name is the key's hashCode, e.g. key "a" is stored in file "97".
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public synchronized void put(String key, String value) {
        // Storing null deletes the entry, so a later read returns null.
        if (value == null) {
            remove(key);
            return;
        }
        // Each put replaces the whole file.
        try (FileOutputStream out = new FileOutputStream(fileOf(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The stored text, or null when there is none. */
    public synchronized String getAsString(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            // A single read may return fewer bytes than asked, so it loops. If the file ends
            // early, only what was read is used.
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public synchronized boolean remove(String key) {
        // False when there was no file to delete.
        return fileOf(key).delete();
    }
}
