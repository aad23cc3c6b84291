package app.web;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

/**
 * Reads the byte records that CustomInfoEditor saves, kept per table and key in the
 * SharedPreferences file of the given name.
 */
public class CustomInfoStore {
    protected final SharedPreferences prefs;
    protected final String table;

    public CustomInfoStore(Context context, String name, String table) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.table = table;
    }

    /**
     * Entries are named "table/key", so one key in two tables gives two entries.
     */
    static String entryName(String table, String key) {
        return table + "/" + key;
    }

    /** The record saved under key in table, or null when there is none. */
    public byte[] load(String table, String key) {
        // Reads the table passed in, which need not be the one given to the constructor.
        String value = prefs.getString(entryName(table, key), null);
        return value == null ? null : Base64.decode(value, Base64.NO_WRAP);
    }

    /**
     * Does nothing; preferences need no closing.
     */
    public void close() {
    }
}
