package stock.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the stock list database of the trading part: table "stocklist" (one row per stock, searched
 * by code and pinyin) and table "stockdbversion" (the update state per list version).
 */
public class FundExtraTab extends SQLiteOpenHelper {

	public FundExtraTab(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS stocklist (code TEXT, name TEXT, time TEXT, quanpin TEXT, stockgroup INTEGER)");
		db.execSQL("CREATE TABLE IF NOT EXISTS stockdbversion (version INTEGER, lastupdatedate INTEGER, updateindex INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any version change drops both tables and all their rows, so the list must be filled
		// again.
		db.execSQL("DROP TABLE IF EXISTS stocklist");
		db.execSQL("DROP TABLE IF EXISTS stockdbversion");
		onCreate(db);
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// A lower version also rebuilds. The platform's default onDowngrade would throw instead.
		onUpgrade(db, oldVersion, newVersion);
	}

	/** Opens the database now, so that a file of another schema version than the given one is rebuilt. */
	protected void checkVersion(int version) {
		// getWritableDatabase runs onCreate, onUpgrade or onDowngrade against the constructor's
		// version before returning.
		getWritableDatabase().close();
	}
}
