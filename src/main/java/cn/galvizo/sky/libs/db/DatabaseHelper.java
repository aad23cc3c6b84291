package cn.galvizo.sky.libs.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Key-value settings kept in SQLite: each helper reads and writes the entries of its own store
 * name. Lists are stored as JSON.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * All stores share this one file and table; only the store column keeps their entries apart.
     */
    private static final String DB_NAME = "sky_settings.db";
    private static final String TABLE = "settings";
    private final String store;

    public DatabaseHelper(Context context, String store) {
        // The application context is kept rather than the caller's, so the helper holds no
        // activity.
        super(context.getApplicationContext(), DB_NAME, null, 1);
        // A null store becomes "" to satisfy NOT NULL, so all helpers built with null or "" share
        // one set of entries.
        this.store = store == null ? "" : store;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The (store, name) key keeps one row per key in each store, which lets write replace a
        // value instead of adding a row.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE
                + " (store TEXT NOT NULL, name TEXT NOT NULL, value TEXT, PRIMARY KEY (store, name))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This only re-runs CREATE IF NOT EXISTS, so stored entries survive a version change.
        onCreate(db);
    }

    /**
     * The lock is this helper instance; separate helpers on the same file do not share it.
     */
    private synchronized String read(String key) {
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"value"}, "store = ? AND name = ?",
                new String[]{store, key}, null, null, null)) {
            // Gives null both for an absent key and for a row stored with a null value, so the
            // getters return def in both cases.
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private synchronized void write(String key, String value) {
        ContentValues values = new ContentValues();
        values.put("store", store);
        values.put("name", key);
        // value may be null, as putList and the array putters pass. contains then reports true
        // while the getters return def.
        values.put("value", value);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public String getString(String key, String def) {
        String v = read(key);
        return v != null ? v : def;
    }

    /**
     * Returns this so that several puts can be chained.
     */
    public DatabaseHelper putString(String key, String value) {
        write(key, value);
        return this;
    }

    public int getInt(String key, int def) {
        String v = read(key);
        try {
            return v != null ? Integer.parseInt(v) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public void putInt(String key, int value) {
        write(key, String.valueOf(value));
    }

    public long getLong(String key, long def) {
        String v = read(key);
        try {
            return v != null ? Long.parseLong(v) : def;
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public void putLong(String key, long value) {
        write(key, String.valueOf(value));
    }

    public boolean getBoolean(String key, boolean def) {
        String v = read(key);
        // Any text other than "true", in any letter case, reads as false. def is returned only for
        // an absent or null value.
        return v != null ? Boolean.parseBoolean(v) : def;
    }

    public void putBoolean(String key, boolean value) {
        write(key, String.valueOf(value));
    }

    /**
     * The stored JSON array as a list of clazz, or an empty list.
     */
    public <T> List<T> getList(String key, Class<T> clazz) {
        String v = read(key);
        // Absent or empty text gives a new mutable list on every call, never null.
        if (v == null || v.length() == 0) {
            return new ArrayList<>();
        }
        try {
            List<T> list = JSON.parseArray(v, clazz);
            return list != null ? list : new ArrayList<T>();
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public void putList(String key, List<?> list) {
        write(key, list == null ? null : JSON.toJSONString(list));
    }

    /**
     * The stored JSON array, or def when the key is absent or unreadable.
     */
    public int[] getIntArray(String key, int[] def) {
        String v = read(key);
        try {
            return v != null ? JSON.parseObject(v, int[].class) : def;
        } catch (Exception e) {
            return def;
        }
    }

    public void putIntArray(String key, int[] values) {
        write(key, values == null ? null : JSON.toJSONString(values));
    }

    /**
     * The stored JSON array, or def when the key is absent or unreadable.
     */
    public String[] getStringArray(String key, String[] def) {
        String v = read(key);
        try {
            return v != null ? JSON.parseObject(v, String[].class) : def;
        } catch (Exception e) {
            return def;
        }
    }

    public void putStringArray(String key, String[] values) {
        write(key, values == null ? null : JSON.toJSONString(values));
    }

    public synchronized boolean contains(String key) {
        try (Cursor c = getReadableDatabase().query(TABLE, new String[]{"name"}, "store = ? AND name = ?",
                new String[]{store, key}, null, null, null)) {
            return c.moveToFirst();
        }
    }

    public synchronized void remove(String key) {
        getWritableDatabase().delete(TABLE, "store = ? AND name = ?", new String[]{store, key});
    }

    public synchronized void clear() {
        getWritableDatabase().delete(TABLE, "store = ?", new String[]{store});
    }

    /**
     * Copies every entry of the preferences into this store.
     */
    public void importPreferences(SharedPreferences sp) {
        for (Map.Entry<String, ?> e : sp.getAll().entrySet()) {
            if (e.getValue() != null) {
                // Each value is stored as its String.valueOf text. Numbers and booleans parse back
                // with the typed getters, but a string set is stored as its collection text, not
                // as JSON. Keys already in the store are replaced.
                write(e.getKey(), String.valueOf(e.getValue()));
            }
        }
    }
}
