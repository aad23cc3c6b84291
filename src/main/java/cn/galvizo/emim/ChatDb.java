/*
 * Room database over the Msg table at schema version 2. It is reached through a lazily built
 * shared instance that permits main-thread queries. Upgrading from version 1 empties msg instead
 * of converting its rows.
 */
package cn.galvizo.emim;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cn.galvizo.acg.util.Util;
import cn.galvizo.emim.dao.ChatRoomDao;
import cn.galvizo.emim.pojo.Msg;
import cn.galvizo.sky.libs.log.Logger;

/**
 * 消息数据，一次性删除不做迁移
 */
@Database(entities = {Msg.class}, version = 2, exportSchema = false)
public abstract class ChatDb extends RoomDatabase {
    // Only deletes rows. Room then checks the msg table against the expected columns in
    // ChatDb_Impl.validateMigration, so the version 1 table must already have that shape.
    static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            Logger.log("v1-2, DELETE FROM msg");
            database.execSQL("DELETE FROM msg");
        }
    };

    private static ChatDb db;

    // On the first call, builds the database with the application context and the file name
    // emchatdb, then returns that same object on later calls.
    public static ChatDb getInstance() {
        if (db == null) {

            db = Room.databaseBuilder(Util.getApplicationContext(), ChatDb.class, "emchatdb")
                    .allowMainThreadQueries()
                    .addMigrations(MIGRATION_1_2)
                    .build();
        }
        return db;
    }

    public abstract ChatRoomDao chatDao();
}
