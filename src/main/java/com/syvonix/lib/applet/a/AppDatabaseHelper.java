/*
 * Holds one process-wide SQLiteOpenHelper for the key-value database, which the companion creates
 * lazily with double-checked locking on the class object. getDatabase builds the helper on first
 * use from AppEnvironment's context and app id. It then returns the writable database with an
 * extra reference that each caller must release. The schema is a single table whose unique index
 * on hash and key lets writers replace rows. closeDatabase closes the open database but keeps the
 * helper, so a later getDatabase reuses it.
 */
package com.syvonix.lib.applet.a;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppDatabaseHelper extends SQLiteOpenHelper {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Volatile so the unlocked first check in createInstance sees a helper fully published by
     * another thread.
     */
    private static volatile AppDatabaseHelper helper;

    public AppDatabaseHelper(@NotNull Context context, @NotNull String name) {
        // Version 1 with no cursor factory; onUpgrade is empty, so raising this number would run
        // no migration.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(@NotNull SQLiteDatabase db) {
        // The transaction keeps table and index creation together: if the index statement throws,
        // the table creation is rolled back too.
        db.beginTransaction();
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS t_key_value ( _hash integer not null default 0, _key text not null default '' , _value text not null default '' ); ");
            // The unique pair (_hash,_key) is what makes the "insert or replace" in
            // StatementThreadLocal overwrite an existing key instead of adding a second row.
            db.execSQL("create unique index if not exists index__hash_key on t_key_value (_hash,_key);");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    @Override
    public void onUpgrade(@NotNull SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public static final AppDatabaseHelper getHelper() {
        return helper;
    }

    public static final void setHelper(AppDatabaseHelper appDatabaseHelper) {
        helper = appDatabaseHelper;
    }

    public static final class Companion {
        private Companion() {
        }

        private final AppDatabaseHelper createInstance(Context context, String name) {
            // The first check runs without locking and returns an existing helper cheaply. The
            // second check inside the lock stops two threads that both saw null from building two
            // helpers.
            if (helperOf(this) != null) {
                AppDatabaseHelper appDatabaseHelper = getHelper();
                if (appDatabaseHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("finAppDBHelper");
                }
                return appDatabaseHelper;
            } else {
                synchronized (AppDatabaseHelper.class) {

                    if (helperOf(this) != null) {
                        AppDatabaseHelper appDatabaseHelper = getHelper();
                        if (appDatabaseHelper == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("finAppDBHelper");
                        }
                        return appDatabaseHelper;
                    }
                    setHelper(new AppDatabaseHelper(context, name));
                    Unit unit = Unit.INSTANCE;

                } // synchronized (AppDatabaseHelper::class.java) end
                AppDatabaseHelper appDatabaseHelper = getHelper();
                if (appDatabaseHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("finAppDBHelper");
                }
                return appDatabaseHelper;
            }
        }

        /**
         * Ignores its argument and reads the shared static field.
         */
        public static final AppDatabaseHelper helperOf(Companion companion) {
            return getHelper();
        }

        @Nullable
        public final SQLiteDatabase getDatabase() {
            // Requires AppEnvironment.init to have run, otherwise getContext or getAppId throws.
            // An app id "demo" gives the database name fin-app-demo.
            if (helperOf(this) == null) {
                AppEnvironment appEnvironment = AppEnvironment.INSTANCE;
                createInstance(appEnvironment.getContext(), "fin-app-" + appEnvironment.getAppId());
            }
            AppDatabaseHelper appDatabaseHelper = getHelper();
            if (appDatabaseHelper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("finAppDBHelper");
            }
            SQLiteDatabase database = appDatabaseHelper.getWritableDatabase();
            try {
                // The extra reference keeps the database open while a caller uses it, and every
                // caller in this package balances it with releaseReference in a finally block. If
                // acquiring throws, null is returned and callers fall back to defaults or skip the
                // write.
                database.acquireReference();
                return database;
            } catch (Throwable e) {
                e.printStackTrace();
                return null;
            }
        }

        public final void closeDatabase() {
            // Does nothing before the first helper exists; the lock keeps closing from overlapping
            // with createInstance.
            if (helperOf(this) != null) {
                synchronized (AppDatabaseHelper.class) {
                    AppDatabaseHelper appDatabaseHelper = getHelper();
                    if (appDatabaseHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("finAppDBHelper");
                    }
                    appDatabaseHelper.close();
                    Unit unit = Unit.INSTANCE;

                } // synchronized (AppDatabaseHelper::class.java) end
            }
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
