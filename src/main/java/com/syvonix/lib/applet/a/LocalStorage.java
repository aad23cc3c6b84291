/*
 * Implements both SharedPreferences and its Editor over the t_key_value table, as one lazily
 * created shared instance whose edit returns itself. Each read takes a database reference from
 * AppDatabaseHelper and looks the row up by the key's String hash plus the key text. It then
 * closes the cursor and releases the reference in finally blocks; any error is printed and the
 * caller's default returned. Each put writes at once through a per-thread compiled
 * insert-or-replace statement, so commit and apply have nothing left to do. Values are stored as
 * text and converted back by the typed cursor getters. String sets, clearing, getAll and change
 * listeners are not backed by the table.
 */
package com.syvonix.lib.applet.a;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.Nullable;

import com.syvonix.lib.applet.client.FinAppTrace;

import java.util.Map;
import java.util.Set;

import kotlin.io.CloseableKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LocalStorage implements SharedPreferences, SharedPreferences.Editor {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Volatile so getInstance and dispose on different threads see the same current instance.
     */
    private static volatile LocalStorage instance;
    @NotNull
    private final String tag;

    /**
     * Each thread gets its own compiled statement, so bindings set by one thread's insertValue are
     * never shared with another's.
     */
    private ThreadLocal<SQLiteStatement> statements;

    private LocalStorage() {
        tag = LocalStorage.class.getName();
        statements = new StatementThreadLocal();
    }

    public LocalStorage(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Writes already went to the database in the put methods, so there is nothing to flush.
     */
    public void apply() {
    }

    @NotNull
    public Editor clear() {
        throw new UnsupportedOperationException("");
    }

    /**
     * Reports success because each put has already executed; it does not reflect whether that
     * write failed.
     */
    public boolean commit() {
        return true;
    }

    public boolean contains(@NotNull String key) {
        SQLiteDatabase db = AppDatabaseHelper.Companion.getDatabase();
        if (db != null) {
            try {
                String realKey = Companion.buildKey(Companion, key);
                // Matches on both the hash and the text key. For key "ab", hashCode is 97*31+98 =
                // 3105, so the query binds "3105" and "ab".
                Cursor cursor = db.rawQuery("select _key,_value from t_key_value where _hash=? and _key=? limit 1;",
                        new String[]{String.valueOf(realKey.hashCode()), realKey});
                Throwable th = null;
                try {
                    Cursor cursor2 = cursor;
                    boolean z = false;
                    // A row count above zero means the key exists, even when its stored value is
                    // empty text.
                    if (cursor2 != null && cursor2.getCount() > 0) {
                        z = true;
                    }
                    return z;
                } catch (Throwable e) {
                    th = e;
                    throw e;
                } finally {
                    // The cursor is closed here before the outer finally releases the database
                    // reference.
                    CloseableKt.closeFinally(cursor, th);
                }
            } catch (Throwable th2) {
                // Any query failure is printed and reported as absent rather than thrown.
                th2.printStackTrace();
                return false;
            } finally {
                // Balances the acquireReference done inside getDatabase.
                db.releaseReference();
            }
        } else {
            return false;
        }
    }

    public boolean getBoolean(@NotNull String key, boolean defValue) {
        SQLiteDatabase db = AppDatabaseHelper.Companion.getDatabase();
        if (db != null) {
            try {
                String realKey = Companion.buildKey(Companion, key);
                Cursor cursor = db.rawQuery("select _key,_value from t_key_value where _hash=? and _key=? limit 1;",
                        new String[]{String.valueOf(realKey.hashCode()), realKey});
                Throwable th = null;
                try {
                    Cursor cursor2 = cursor;
                    // Booleans are stored as the text "1" or "0", and getInt converts that text to
                    // a number, so only a stored "1" gives true.
                    if (cursor != null && cursor2.moveToFirst()) {
                        return cursor2.getInt(1) == 1;
                    }
                    return defValue;
                } catch (Throwable e) {
                    th = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
                // On error the caller's default is returned, never a partly read value.
                return defValue;
            } finally {
                db.releaseReference();
            }
        } else {
            return defValue;
        }
    }

    public float getFloat(@NotNull String key, float defValue) {
        SQLiteDatabase db = AppDatabaseHelper.Companion.getDatabase();
        if (db != null) {
            try {
                String realKey = Companion.buildKey(Companion, key);
                Cursor cursor = db.rawQuery("select _key,_value from t_key_value where _hash=? and _key=? limit 1;",
                        new String[]{String.valueOf(realKey.hashCode()), realKey});
                Throwable th = null;
                try {
                    Cursor cursor2 = cursor;
                    if (cursor != null && cursor2.moveToFirst()) {
                        // putFloat stores String.valueOf, so 1.5f becomes "1.5", which the cursor
                        // converts back to 1.5.
                        return cursor2.getFloat(1);
                    }
                    return defValue;
                } catch (Throwable e) {
                    th = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
                return defValue;
            } finally {
                db.releaseReference();
            }
        } else {
            return defValue;
        }
    }

    public int getInt(@NotNull String key, int defValue) {
        SQLiteDatabase db = AppDatabaseHelper.Companion.getDatabase();
        if (db != null) {
            try {
                String realKey = Companion.buildKey(Companion, key);
                Cursor cursor = db.rawQuery("select _key,_value from t_key_value where _hash=? and _key=? limit 1;",
                        new String[]{String.valueOf(realKey.hashCode()), realKey});
                Throwable th = null;
                try {
                    Cursor cursor2 = cursor;
                    if (cursor != null && cursor2.moveToFirst()) {
                        // Column 1 is _value; column 0, _key, is selected but not read.
                        return cursor2.getInt(1);
                    }
                    return defValue;
                } catch (Throwable e) {
                    th = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
                return defValue;
            } finally {
                db.releaseReference();
            }
        } else {
            return defValue;
        }
    }

    public long getLong(@NotNull String key, long defValue) {
        SQLiteDatabase db = AppDatabaseHelper.Companion.getDatabase();
        if (db != null) {
            try {
                String realKey = Companion.buildKey(Companion, key);
                Cursor cursor = db.rawQuery("select _key,_value from t_key_value where _hash=? and _key=? limit 1;",
                        new String[]{String.valueOf(realKey.hashCode()), realKey});
                Throwable th = null;
                try {
                    Cursor cursor2 = cursor;
                    if (cursor != null && cursor2.moveToFirst()) {
                        // putLong stores 9000000000 as "9000000000", which getLong reads back
                        // whole.
                        return cursor2.getLong(1);
                    }
                    return defValue;
                } catch (Throwable e) {
                    th = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
                return defValue;
            } finally {
                db.releaseReference();
            }
        } else {
            return defValue;
        }
    }

    public String getString(@NotNull String key, @Nullable String defValue) {
        SQLiteDatabase db = AppDatabaseHelper.Companion.getDatabase();
        if (db != null) {
            try {
                String realKey = Companion.buildKey(Companion, key);
                Cursor cursor = db.rawQuery("select _key,_value from t_key_value where _hash=? and _key=? limit 1;",
                        new String[]{String.valueOf(realKey.hashCode()), realKey});
                Throwable th = null;
                try {
                    Cursor cursor2 = cursor;
                    if (cursor != null && cursor2.moveToFirst()) {
                        // A key written with a null value holds empty text, so this returns ""
                        // rather than defValue for it.
                        return cursor2.getString(1);
                    }
                    return defValue;
                } catch (Throwable e) {
                    th = e;
                    throw e;
                } finally {
                    CloseableKt.closeFinally(cursor, th);
                }
            } catch (Throwable th2) {
                th2.printStackTrace();
                return defValue;
            } finally {
                db.releaseReference();
            }
        } else {
            return defValue;
        }
    }

    public Set<String> getStringSet(@NotNull String key, @Nullable Set<String> defValues) {
        // String sets are never stored; putStringSet throws, so no set can be read back.
        return null;
    }

    public void registerOnSharedPreferenceChangeListener(@NotNull OnSharedPreferenceChangeListener listener) {
    }

    public void unregisterOnSharedPreferenceChangeListener(@NotNull OnSharedPreferenceChangeListener listener) {
    }

    private final SQLiteStatement getStatement() {
        // On a thread's first call this compiles the statement through
        // StatementThreadLocal.initialValue. If that returned null because no database was
        // available, ThreadLocal keeps that null for the thread until remove is called. Later
        // writes on that thread are then skipped as well.
        return this.statements.get();
    }

    private final boolean insertValue(String key, @Nullable String value) {
        FinAppTrace.e(this.tag, "localStarage key:" + key + ",value:" + value);
        SQLiteStatement statement = getStatement();
        if (statement != null) {
            String realKey = Companion.buildKey(Companion, key);
            // Slot order follows the insert's column list: _hash, _key, _value. The hash is bound
            // as text, and the integer column's affinity stores it as a number, matching the hash
            // lookup in the readers.
            statement.bindString(1, String.valueOf(realKey.hashCode()));
            statement.bindString(2, realKey);
            String str = "";
            String realValue = value;
            // A null value is stored as empty text because the _value column is NOT NULL.
            if (realValue == null) {
                realValue = str;
            }
            statement.bindString(3, realValue);
            try {
                // All three slots are rebound before each execution, so no earlier key or value
                // carries over on the reused statement. Execution errors are printed, not thrown,
                // so the put methods still return this editor.
                statement.execute();
            } catch (Throwable th) {
                th.printStackTrace();
            }
            return false;
        }
        return true;
    }

    @NotNull
    public Editor edit() {
        // The editor is this same object, so puts act directly on the table.
        return this;
    }

    @Nullable
    public Map<String, ?> getAll() {
        return null;
    }

    @NotNull
    public Editor putBoolean(@NotNull String key, boolean value) {
        // Writes "1" for true and "0" for false, the form getBoolean expects.
        insertValue(key, value ? "1" : "0");
        return this;
    }

    @NotNull
    public Editor putFloat(@NotNull String key, float value) {
        insertValue(key, String.valueOf(value));
        return this;
    }

    @NotNull
    public Editor putInt(@NotNull String key, int value) {
        insertValue(key, String.valueOf(value));
        return this;
    }

    @NotNull
    public Editor putLong(@NotNull String key, long value) {
        insertValue(key, String.valueOf(value));
        return this;
    }

    @NotNull
    public Editor putString(@NotNull String key, @Nullable String value) {
        insertValue(key, value);
        return this;
    }

    @NotNull
    public Editor putStringSet(@NotNull String key, @Nullable Set<String> values) {
        throw new UnsupportedOperationException("");
    }

    @NotNull
    public Editor remove(@NotNull String key) {
        // Uses the same key form as insertValue, so remove hits the row a put created.
        String realkey = Companion.buildKey(Companion, key);
        SQLiteDatabase db = AppDatabaseHelper.Companion.getDatabase();
        if (db != null) {
            try {
                // Errors from delete are not caught here; the finally still releases the reference
                // before they propagate.
                db.delete("t_key_value", "_hash = ? and _key = ?",
                        new String[]{String.valueOf(realkey.hashCode()), realkey});
            } finally {
                db.releaseReference();
            }
        }
        return this;
    }

    public void dispose() {
        // ThreadLocal.remove drops only the calling thread's statement; statements cached by other
        // threads stay in their thread-locals. Clearing instance makes the next getInstance build
        // a new object.
        statements.remove();
        instance = null;
    }

    public static final LocalStorage currentInstance() {
        return instance;
    }

    public static final void setInstance(LocalStorage localStorage) {
        instance = localStorage;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Readers, writers and remove all pass keys through here. A change to prefixKey therefore
         * changes both the stored key and its hash, and leaves rows written before it unreachable.
         */
        public static final String buildKey(Companion companion, String key) {
            return companion.prefixKey(key);
        }

        private final String prefixKey(String key) {
            return "" + key;
        }

        @JvmStatic
        @NotNull
        public final synchronized LocalStorage getInstance() {
            if (LocalStorage.currentInstance() == null) {
                setInstance(new LocalStorage((DefaultConstructorMarker) null));
            }
            LocalStorage localStorage = LocalStorage.currentInstance();
            if (localStorage == null) {
                Intrinsics.throwNpe();
            }
            return localStorage;
        }

        /**
         * Shares the companion lock with getInstance, so a release cannot interleave with creating
         * the instance.
         */
        public final synchronized void release() {
            LocalStorage localStorage = LocalStorage.currentInstance();
            if (localStorage != null) {
                localStorage.dispose();
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
