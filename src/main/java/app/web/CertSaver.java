package app.web;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Keeps certificates in a private folder of the app, one file per key (name_version); the state
 * (0 normal, 1 abnormal after a failed secure connection) is kept beside it in the preferences.
 */
public class CertSaver {

    public static CacheIndex.CacheEntry loadCache(String dir, String name, Context context) {
        File file = new File(context.getDir(dir, Context.MODE_PRIVATE), name);
        if (!file.isFile()) {
            return null;
        }
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
        } catch (IOException e) {
            return null;
        }
        CacheIndex.CacheEntry entry = new CacheIndex.CacheEntry();
        entry.certPath = name;
        entry.certData = data;
        entry.state = context.getSharedPreferences("crtstate", Context.MODE_PRIVATE).getInt(dir + "/" + name, 0);
        return entry;
    }

    public static void save(String dir, String name, byte[] data, int state, Context context) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getDir(dir, Context.MODE_PRIVATE), name))) {
            out.write(data);
        } catch (IOException e) {
            return;
        }
        context.getSharedPreferences("crtstate", Context.MODE_PRIVATE).edit().putInt(dir + "/" + name, state).apply();
    }
}
