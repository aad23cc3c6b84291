/*
 * Room implementation of ChatDb. createOpenHelper wraps a RoomOpenHelper whose delegate creates,
 * drops and validates the single msg table and stores the schema identity hash; the helper itself
 * comes from the configuration's factory. createInvalidationTracker watches msg, clearAllTables
 * empties it, and chatDao lazily creates one shared DAO.
 */
package cn.galvizo.emim;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import cn.galvizo.emim.dao.ChatRoomDao;
import cn.galvizo.emim.dao.ChatRoomDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

public final class ChatDb_Impl extends ChatDb {
    /**
     * Volatile so the unlocked read in chatDao sees a fully built DAO published by another thread.
     */
    private volatile ChatRoomDao _chatRoomDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Version 2 here matches the @Database version on ChatDb. The first hash passed after the
        // delegate must equal the one written into room_master_table below, because Room compares
        // the stored value when it opens the file.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column layout mirrors Msg. id is the autoincrement key; txt, file_path,
                // user_icon, topic and extra_data are nullable, and every other column is NOT
                // NULL. from and to are quoted because they are SQL keywords.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `msg` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `msg_id` INTEGER NOT NULL, `from` INTEGER NOT NULL, `to` INTEGER NOT NULL, `type` INTEGER NOT NULL, `txt` TEXT, `file_path` TEXT, `server_time` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `user_icon` TEXT, `stats` INTEGER NOT NULL, `file_stats` INTEGER NOT NULL, `download_start_time` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `voice_duration` INTEGER NOT NULL, `topic` TEXT, `file_id` INTEGER NOT NULL, `msg_group_id` INTEGER NOT NULL, `bind_id` INTEGER NOT NULL, `msg_id_local` INTEGER NOT NULL, `extra_data` TEXT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id 42 keeps a single row holding the identity
                // hash.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"8eaa922fa20bd5ea0fb2c3a09d7da37f\")");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops only msg; room_master_table is left in place.
                _db.execSQL("DROP TABLE IF EXISTS `msg`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks may be null when no callbacks were registered; otherwise each is
                // called in registration order.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // mDatabase is set before the invalidation tracker is initialised and before user
                // callbacks run, so both see the open database.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            protected void validateMigration(SupportSQLiteDatabase _db) {
                // Capacity 21 equals the number of columns put below.
                final HashMap<String, TableInfo.Column> _columnsMsg = new HashMap<String, TableInfo.Column>(21);
                // The last argument is the primary-key position: id is 1, and 0 on every other
                // column marks it as outside the key.
                _columnsMsg.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
                _columnsMsg.put("msg_id", new TableInfo.Column("msg_id", "INTEGER", true, 0));
                _columnsMsg.put("from", new TableInfo.Column("from", "INTEGER", true, 0));
                _columnsMsg.put("to", new TableInfo.Column("to", "INTEGER", true, 0));
                _columnsMsg.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
                _columnsMsg.put("txt", new TableInfo.Column("txt", "TEXT", false, 0));
                _columnsMsg.put("file_path", new TableInfo.Column("file_path", "TEXT", false, 0));
                _columnsMsg.put("server_time", new TableInfo.Column("server_time", "INTEGER", true, 0));
                _columnsMsg.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0));
                _columnsMsg.put("user_icon", new TableInfo.Column("user_icon", "TEXT", false, 0));
                _columnsMsg.put("stats", new TableInfo.Column("stats", "INTEGER", true, 0));
                _columnsMsg.put("file_stats", new TableInfo.Column("file_stats", "INTEGER", true, 0));
                _columnsMsg.put("download_start_time", new TableInfo.Column("download_start_time", "INTEGER", true, 0));
                _columnsMsg.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0));
                _columnsMsg.put("voice_duration", new TableInfo.Column("voice_duration", "INTEGER", true, 0));
                _columnsMsg.put("topic", new TableInfo.Column("topic", "TEXT", false, 0));
                _columnsMsg.put("file_id", new TableInfo.Column("file_id", "INTEGER", true, 0));
                _columnsMsg.put("msg_group_id", new TableInfo.Column("msg_group_id", "INTEGER", true, 0));
                _columnsMsg.put("bind_id", new TableInfo.Column("bind_id", "INTEGER", true, 0));
                _columnsMsg.put("msg_id_local", new TableInfo.Column("msg_id_local", "INTEGER", true, 0));
                _columnsMsg.put("extra_data", new TableInfo.Column("extra_data", "TEXT", false, 0));
                // No foreign keys or indices are expected, so an index added to the real table
                // would also make the comparison below fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysMsg = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMsg = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMsg = new TableInfo("msg", _columnsMsg, _foreignKeysMsg, _indicesMsg);
                // Reads the actual schema from the file and throws with both descriptions on any
                // difference. Since the 1→2 migration only deletes rows, this check is what
                // catches a mismatched table.
                final TableInfo _existingMsg = TableInfo.read(_db, "msg");
                if (!_infoMsg.equals(_existingMsg)) {
                    throw new IllegalStateException("Migration didn't properly handle msg(cn.galvizo.emim.pojo.Msg).\n"
                            + " Expected:\n" + _infoMsg + "\n"
                            + " Found:\n" + _existingMsg);
                }
            }
        }, "8eaa922fa20bd5ea0fb2c3a09d7da37f", "5b2afeed2c77e4833852155069197144");
        // The open helper uses the database name from Room's configuration, emchatdb when built
        // through ChatDb.getInstance.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Only msg is tracked, so observers registered for that table are told when its rows
        // change.
        return new InvalidationTracker(this, "msg");
    }

    @Override
    public void clearAllTables() {
        // Because ChatDb's builder allows main-thread queries, this check does not reject calls
        // from the main thread.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The delete runs in a transaction; if it throws, setTransactionSuccessful is skipped
            // and endTransaction rolls it back.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `msg`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint is forced; the cursor is closed at
            // once because only the side effect matters. VACUUM runs only outside any outer
            // transaction, since SQLite refuses it inside one.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ChatRoomDao chatDao() {
        // Fast path without the lock; the null check is repeated inside synchronized so two
        // threads cannot each create a ChatRoomDao_Impl.
        if (_chatRoomDao != null) {
            return _chatRoomDao;
        } else {
            synchronized (this) {
                if (_chatRoomDao == null) {
                    _chatRoomDao = new ChatRoomDao_Impl(this);
                }
                return _chatRoomDao;
            }
        }
    }
}
