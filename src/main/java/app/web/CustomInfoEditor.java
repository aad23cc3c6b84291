package app.web;

import android.content.Context;
import android.util.Base64;

/**
 * Writes the byte records that CustomInfoStore reads.
 */
public class CustomInfoEditor extends CustomInfoStore {
    private String key;

    private CustomInfoEditor(Context context, String name, String table) {
        super(context, name, table);
    }

    public static CustomInfoEditor open(Context context, String name, String table) {
        return new CustomInfoEditor(context, name, table);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void save(String key, byte[] data) {
        // A null key falls back to the one given to setKey; commit writes before returning.
        prefs.edit().putString(entryName(table, key != null ? key : this.key),
                Base64.encodeToString(data, Base64.NO_WRAP)).commit();
    }
}
