package app.web;

import android.content.Context;

/**
 * Keeps certificates in a private folder of the app, one file per key (name_version); the state
 * (0 normal, 1 abnormal after a failed secure connection) is kept beside it in the preferences.
 */
public class CertSaver {

    public static CacheIndex.CacheEntry loadCache(String dir, String name, Context context) {
        byte[] data = TradeConfig.ResourceStore.read(dir, name, context);
        if (data == null) {
            return null;
        }
        CacheIndex.CacheEntry entry = new CacheIndex.CacheEntry();
        entry.certPath = name;
        entry.certData = data;
        // State defaults to 0, normal, when none was saved; its key is dir/name, like the file's.
        entry.state = context.getSharedPreferences("crtstate", Context.MODE_PRIVATE).getInt(dir + "/" + name, 0);
        return entry;
    }

    public static void save(String dir, String name, byte[] data, int state, Context context) {
        // A failed file write is only logged, and the state below is still saved; apply writes it
        // in the background.
        TradeConfig.ResourceStore.write(dir, name, data, context);
        context.getSharedPreferences("crtstate", Context.MODE_PRIVATE).edit().putInt(dir + "/" + name, state).apply();
    }
}
