/*
 * Gives each thread its own compiled insert-or-replace statement, built on that thread's first
 * get. The database reference taken by getDatabase is released right after compiling, and null is
 * returned when no database is available.
 */
package com.syvonix.lib.applet.a;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import androidx.annotation.Nullable;

public final class StatementThreadLocal extends ThreadLocal<SQLiteStatement> {
    StatementThreadLocal() {
    }

    @Nullable
    protected SQLiteStatement initialValue() {
        SQLiteDatabase database = AppDatabaseHelper.Companion.getDatabase();
        if (database != null) {
            try {
                return database.compileStatement("insert or replace into t_key_value(_hash,_key,_value) values(?,?,?);");
            } finally {
                database.releaseReference();
            }
        } else {
            return null;
        }
    }
}
