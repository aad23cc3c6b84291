package cn.galvizo.sky.libs.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * SQLite helper of the local goods table "stocklist" (one row per goods, searched by name and
 * pinyin); an upgrade rebuilds the table.
 */
public class BaseSqliteHelper extends SQLiteOpenHelper {

    public BaseSqliteHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // goodid is the primary key, so the table holds at most one row per goods id.
        db.execSQL("CREATE TABLE IF NOT EXISTS stocklist (goodid INTEGER PRIMARY KEY, name TEXT, code TEXT, pinyin TEXT,"
                + " exchange INTEGER, category INTEGER, trade_session INTEGER, version INTEGER, weight INTEGER, format_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops every goods row; onCreate then rebuilds the table empty, and
        // the rows must be loaded again.
        db.execSQL("DROP TABLE IF EXISTS stocklist");
        onCreate(db);
    }
}
