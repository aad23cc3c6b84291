/*
 * Keeps a local stock list and its version record in SQLite, and searches that list. The write
 * methods work on a database the caller passes in, while queryVersion and the two search methods
 * open their own through getReadableDatabase. The two batch methods decide for each item whether
 * to update or insert by first counting rows with the same code through hasStock. Each search
 * reads at most limit rows into StockSearchResult objects and closes both the cursor and the
 * database before it returns.
 */
package stock.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;

import com.galvizo.trade.utils.StockSearchResult;

import java.util.ArrayList;
import java.util.Vector;

/***数据库访问**/
public class StockDbHelper extends FundExtraTab {
	/**
	 * One row of stocklist; code is the key that hasStock, updateStock and deleteStocks match on.
	 */
	public static class StockItem
	{
		public String name=null;											//名称
		public String code=null;											//代码
		public int time=0;												//时间
		public String quanpin=null;												//拼音
		/**
		 * Stays -1 until a group is assigned, and is written as-is into the stockgroup column.
		 */
		public int stockGroup=-1;
	}
	/**
	 * One row of stockdbversion; updateVersion and queryVersion find the row by its version value.
	 */
	public static class VersionInfo
	{
		public int version=0;			//版本
		public int lastUpdateDate=0;			//最后更新时间
		public int updateIndex=0;			//更新下标
	}
	
	/**
	 * The database name "stocks" and schema number 7 go to the superclass; initialize then passes
	 * the same 7 to checkVersion.
	 */
	public StockDbHelper(Context context) {
		super(context, "stocks", null, 7);
		initialize();
	}
	private void initialize() {
		 checkVersion(7);
	}
	
	/**
	 * Inserts one stockdbversion row, looking up the column indexes by name on every call; a null
	 * argument skips the insert.
	 */
	public void insertVersion(SQLiteDatabase db,VersionInfo versioninfo)
	{
		if(versioninfo==null||db==null)return;
		DatabaseUtils.InsertHelper insertversion = new DatabaseUtils.InsertHelper(db, "stockdbversion");
		final int columIndex0 = insertversion.getColumnIndex("version");
		final int columIndex1 = insertversion.getColumnIndex("lastupdatedate");
		final int columnIndex2 = insertversion.getColumnIndex("updateindex");
		insertversion.prepareForInsert();
		insertversion.bind(columIndex0, versioninfo.version);
		insertversion.bind(columIndex1, versioninfo.lastUpdateDate);
		insertversion.bind(columnIndex2, versioninfo.updateIndex);
		insertversion.execute();
	}
	
	/**
	 * Binds one StockItem into a prepared insert; the caller supplies the column indexes so a
	 * batch can look them up once. time is stored as its decimal text, so 930 becomes "930".
	 */
	public void insertStock(DatabaseUtils.InsertHelper insertstock, StockItem stock,final int columnIndex0,final int columnIndex1,final int columnIndex2,final int columnIndex3,final int columnIndex4)
	{
		if(stock==null)return;
		insertstock.prepareForInsert();
		insertstock.bind(columnIndex0, stock.code);
		insertstock.bind(columnIndex1, stock.name);
		insertstock.bind(columnIndex2, String.valueOf(stock.time));
		insertstock.bind(columnIndex3, stock.quanpin);
		insertstock.bind(columnIndex4, stock.stockGroup);
		
		insertstock.execute();
	}
	
	/**
	 * Rewrites name, time, quanpin and stockgroup on every row whose code equals stock.code, and
	 * never changes code itself. String.valueOf turns a null code or quanpin into the text "null".
	 */
	public void updateStock(SQLiteDatabase db,StockItem stock)
	{
		if(stock==null)return;
		ContentValues cv=new ContentValues();
		cv.put("name", stock.name);
		cv.put("time", String.valueOf(stock.time));
		cv.put("quanpin", String.valueOf(stock.quanpin));
		cv.put("stockgroup", String.valueOf(stock.stockGroup));
		db.update("stocklist", cv, "code=?", new String[]{String.valueOf(stock.code)});
	}
	
	/**
	 * Runs a full select and treats any count above zero as present; a null stock or db yields
	 * false.
	 */
	public boolean hasStock(SQLiteDatabase db,StockItem stock)
	{
		if(stock==null||db==null)return false;
		Cursor stocks = db.rawQuery("select * from stocklist where code=?", new String[]{String.valueOf(stock.code)});
		int count=0;
		if(stocks!=null){
			count=stocks.getCount();
			stocks.close();
		}
		if(count>0){
			return true;
		}else{
			return false;
		}
	}
	
	/*
	 * 更新stocklist表，在Vector里读取，然后根据hasStock()判断：
	 *   若有，更新；
	 *   若没有，插入；
	 * */
	public void insertStocks(SQLiteDatabase db,Vector<StockItem> v)
	{
		// A null or empty vector, or a null db, leaves the table untouched.
		if((v==null)||(v.size()==0)||(db == null))return;
		DatabaseUtils.InsertHelper insertstock = new DatabaseUtils.InsertHelper(db, "stocklist");
		for(int i=0;i<v.size();i++)
		{
			StockItem stock = v.get(i);
			if(hasStock(db,stock)){
				updateStock(db,stock);
			}else{
				// The column indexes are looked up again for each new item; upsertStocks does the
				// same work with a single lookup before its loop.
				final int columnIndex0 = insertstock.getColumnIndex("code");
				final int columnIndex1 = insertstock.getColumnIndex("name");
				final int columnIndex2 = insertstock.getColumnIndex("time");
				final int columnIndex3 = insertstock.getColumnIndex("quanpin");
				final int columnIndex4 = insertstock.getColumnIndex("stockgroup");
				insertStock(insertstock,stock,columnIndex0, columnIndex1, columnIndex2, columnIndex3, columnIndex4);
			}
		}
	}
	
	/**
	 * Only lastupdatedate and updateindex change. The row is matched by its version, quoted into
	 * the where clause, so version 7 gives version='7'.
	 */
	public void updateVersion(SQLiteDatabase db,VersionInfo versioninfo)
	{
		if(versioninfo==null||db==null)return;
		ContentValues cv=new ContentValues();
		cv.put("lastupdatedate", versioninfo.lastUpdateDate);
		cv.put("updateindex", versioninfo.updateIndex);
		StringBuilder where = new StringBuilder();
		where.append("version='");
		where.append(versioninfo.version);
		where.append("'");
		db.update("stockdbversion", cv, where.toString(), null);
	}
	
	/**
	 * Returns null when no row has this version. If several rows match, the loop overwrites the
	 * fields on each pass, so the last row read wins.
	 */
	public VersionInfo queryVersion(int version)
	{
		VersionInfo versioninfo=null;
		SQLiteDatabase db=null;
		if ((db = getReadableDatabase()) != null) {
			Cursor cur = db.rawQuery("select * from stockdbversion where version = "+version, null);
			if (cur != null&&cur.getCount() >0) {
				versioninfo=new VersionInfo();
				cur.moveToFirst();
				do{
					versioninfo.version=cur.getInt(cur.getColumnIndex("version"));
					versioninfo.lastUpdateDate=cur.getInt(cur.getColumnIndex("lastupdatedate"));
					versioninfo.updateIndex=cur.getInt(cur.getColumnIndex("updateindex"));
				}while(cur.moveToNext());
			}
			cur.close();
		}
		return versioninfo;
	}
	
	/**
	 * Deletes rows one code at a time; a code that is not in the table deletes nothing.
	 */
	public void deleteStocks(SQLiteDatabase db,Vector<StockItem> v)
	{
		if((v==null)||(v.size()==0)||(db == null))return;
		for(int i=0;i<v.size();i++)
		{
			StockItem stock = v.get(i);
			db.delete("stocklist", "code=?", new String[]{String.valueOf(stock.code)});
		}
	}
	
	/**
	 * 更新个股
	 * 查询数据库，看个股是否存在，若存在，更新；
	 *              若没存在，插入；
	 * */
	public void upsertStocks(SQLiteDatabase db,Vector<StockItem> v)
	{
		if((v==null)||(v.size()==0)||(db == null))return;
		DatabaseUtils.InsertHelper insertstock = new DatabaseUtils.InsertHelper(db, "stocklist");
		// The indexes are resolved once and reused for every insert in the loop.
		final int columnIndex0 = insertstock.getColumnIndex("code");
		final int columnIndex1 = insertstock.getColumnIndex("name");
		final int columnIndex2 = insertstock.getColumnIndex("time");
		final int columnIndex3 = insertstock.getColumnIndex("quanpin");
		final int columnIndex4 = insertstock.getColumnIndex("stockgroup");
		for(int i=0;i<v.size();i++)
		{
			StockItem stock = v.get(i);
			if(hasStock(db,stock))
			{
				updateStock(db,stock);
			}else{
				insertStock(insertstock,stock,columnIndex0, columnIndex1, columnIndex2, columnIndex3, columnIndex4);
			}
		}
	}
	
	/**
	 * Returns up to limit matches for a code fragment. On any exception it prints the error and
	 * returns the rows read so far.
	 */
	public ArrayList<StockSearchResult> searchByCode(String code,int limit)
	{
		ArrayList<StockSearchResult> stocks = new ArrayList<StockSearchResult>();
		SQLiteDatabase db=null;
		Cursor cur = null;
		try{
			db = getReadableDatabase();
			SQLiteQueryBuilder sb = new SQLiteQueryBuilder();
			sb.setTables("stocklist");
			String[] selectionArgs=new String[1];
			// The fragment may match anywhere, so "600" becomes %600%.
			selectionArgs[0]="%"+code+"%";
			StringBuilder sql = new StringBuilder();
			// Matches against the six characters of code that start at the second. Integer
			// division filters by leading digits: 1600000/1000000 is 1, so that code is kept,
			// while 1399001/1000 is 1399, so that code is dropped. Names containing the quoted
			// text sort first, then codes whose integer value is at least 600000, then the rest,
			// each group ordered by code. limit is appended as text.
			sql.append("select * from stocklist where substr(code,2,6) like ? AND (code/1000000 == 0 OR code/1000000 == 1) AND code/1000 <> 0 AND code/1000 <> 1399 AND code/1000 <> 1899 order by (case when name like '%欣泰%' then 1 when  cast(code as int)>=600000 then 2 else 3 end),code limit ");
			sql.append(limit);
			cur = db.rawQuery(sql.toString(), selectionArgs);
			if (cur != null&&cur.getCount() >0) {
				cur.moveToFirst();
				do{
					// A non-numeric code throws NumberFormatException here, and the catch turns it
					// into an early return with the rows collected so far.
					int code0 = Integer.parseInt(cur.getString(cur.getColumnIndex("code")));
					String code_0 = cur.getString(cur.getColumnIndex("code"));
					String name = cur.getString(cur.getColumnIndex("name"));
					StockSearchResult stock = new StockSearchResult(code0, name, code_0);
					stocks.add(stock);
				}while(cur.moveToNext());
				
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		finally
		{
			if(cur!=null){
				cur.close();
			}
			// The database is closed after each search, so a later caller must fetch it again.
			if(db!=null){
				db.close();
			}
		}
		return stocks;
	}
	
	/**
	 * Uses the same ranking and limit as searchByCode, but matches quanpin anywhere and applies no
	 * code filters. Exceptions are dropped without logging, and the rows read so far are returned.
	 */
	public ArrayList<StockSearchResult> searchByPinyin(String pinyin,int limit)
	{
		ArrayList<StockSearchResult> stocks = new ArrayList<StockSearchResult>();
		SQLiteDatabase db=null;
		Cursor cur = null;
		try{
			db = getReadableDatabase();
			SQLiteQueryBuilder sb = new SQLiteQueryBuilder();
			sb.setTables("stocklist");
			String[] selectionArgs=new String[1];
			selectionArgs[0]="%"+pinyin+"%";
			StringBuilder sql = new StringBuilder();
			sql.append("select * from stocklist where quanpin like ? order by (case when name like '%欣泰%' then 1 when  cast(code as int)>=600000 then 2 else 3 end),code limit ");
			sql.append(limit);
			cur = db.rawQuery(sql.toString(), selectionArgs);
			if (cur != null&&cur.getCount() >0) {
				cur.moveToFirst();
				do{
					// The integer form of code goes into StockSearchResult alongside the original
					// string, which keeps any leading zeros: "000001" is passed together with 1.
					int code = Integer.parseInt(cur.getString(cur.getColumnIndex("code")));
					String code_1 = cur.getString(cur.getColumnIndex("code"));
					String name = cur.getString(cur.getColumnIndex("name"));
					StockSearchResult stock = new StockSearchResult(code, name, code_1);
					stocks.add(stock);
				}while(cur.moveToNext());
				
			}
		}
		catch(Exception e){
		}
		finally
		{
			if(cur!=null){
				cur.close();
			}
			if(db!=null){
				db.close();
			}
		}
		return stocks;
	}
}
