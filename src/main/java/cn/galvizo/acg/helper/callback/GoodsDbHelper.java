/*
 * Wraps a local SQLite goods database whose stocklist table holds the goods, and turns its rows
 * into Goods objects. Batch updates arrive as GoodsRow vectors through insertGoods and
 * deleteGoods, on a database handle the caller supplies. Lookups read by one id, by an id list
 * kept in the given order, or by a text key. Key searches must first pass isSearchable; from
 * Android 5.0 on they rank with instr, and before that they fall back to a like match. Database
 * work runs in methods synchronized on the helper, so calls through one instance run one at a
 * time.
 */
package cn.galvizo.acg.helper.callback;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.database.sqlite.SQLiteStatement;
import android.os.Build;
import android.text.TextUtils;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.sky.libs.db.BaseSqliteHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class GoodsDbHelper extends BaseSqliteHelper {

    /**
     * One stocklist row as sent to insertGoods; deleteGoods reads only goodId. The four String
     * fields start null and must be set before insertGoods, because binding a null string to the
     * statement throws.
     */
    public static class GoodsRow {
        public int goodId = 0;
        public String name = null;
        public String formatName = null;
        public String code = null;
        public String pinyin = null;
        public int exchange = 0;
        public long category = 0;
        public int tradeSession = 0;
        public int version = 0;
        public int weight = 0;
    }

    // 交易所过滤
    public static String exchangeFilter = "((exchange = 0 and (category&2>0 or (category&64>0 and category&4=0))) or (exchange = 1 and (category&2>0 or category&x'00000400'>0 or category&2048>0 or (category&64>0 and category&4=0) or category&1024>0)))";

    /**
     * Public queries filtered by exchangeFilter, a set of category bit tests for exchanges 0 and
     * 1, and ranked by weight first. A caller can pass an idx and like pair of them to runSearch
     * or runPinyinSearch. Each query takes the key, bare for instr or wrapped in % for like, and
     * then the row limit.
     */
    public static String SQL_SEARCH_PINYIN_IDX = "select *,instr(stocklist.pinyin, ?) as idx from stocklist where " + exchangeFilter + " and idx > 0 order by stocklist.weight asc,idx asc,length(stocklist.format_name) asc limit 0, ?";
    public static String SQL_SEARCH_NAME_IDX = "select *,instr(stocklist.format_name, ?) as idx from stocklist where " + exchangeFilter + " and  idx > 0 order by stocklist.weight asc,idx asc,length(stocklist.format_name) asc limit 0, ?";
    public static String SQL_SEARCH_PINYIN_LIKE = "select * from stocklist where stocklist.pinyin like ? and " + exchangeFilter + " order by stocklist.weight asc,length(stocklist.format_name) asc limit 0, ?";
    public static String SQL_SEARCH_NAME_LIKE = "select * from stocklist where stocklist.format_name like ? and " + exchangeFilter + " order by stocklist.weight asc,length(stocklist.format_name) asc limit 0,?";
    /**
     * Exact match on format_name, used by searchExact, limited to exchanges 0 and 1 and not
     * ranked.
     */
    public static String SQL_FIND_BY_NAME = "select * from stocklist where stocklist.format_name = ? and (exchange = 0 or exchange = 1) limit 0,?";

    private static boolean isAndroid5OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 判断是否是可以搜索的字符
     */
    public static boolean isSearchSymbol(char c) {
        // Besides letters, digits and CJK characters, only these marks keep a key searchable; both
        // ASCII and full-width parentheses are covered.
        char[] arr = new char[]{'@', '#', '-', '.', '&', '*', '\'', '（', ')', '（', '）'};
        for (char k : arr) {
            if (k == c) {
                return true;
            }
        }
        return false;

    }

    /**
     * Accepts a key only if it is non-empty and holds no ASCII or full-width space. Every char
     * must also be an ASCII letter or digit, fall in the CJK range 一 to 龥, or be a listed mark.
     * Example: "600519" and "银行" pass, while "a b" and "ab%" fail, so the like wildcards % and _
     * never reach the queries.
     */
    public static boolean isSearchable(String key) {

        if (TextUtils.isEmpty(key)) {
            return false;

        } else if (key.contains(" ") || key.contains("　")) {
            return false;

        } else {
            char item;
            for (int i = 0; i < key.length(); i++) {
                item = key.charAt(i);

                // Each empty branch accepts the char and moves on; only a char that matches none
                // of them returns false.
                if (item >= 'a' && item <= 'z') {

                } else if (item >= 'A' && item <= 'Z') {

                } else if (item >= '0' && item <= '9') {

                } else if (item >= '一' && item <= '龥') {

                } else if (isSearchSymbol(item)) {

                } else {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * These private queries back searchByName and searchByPinyin. They skip exchange 12 instead of
     * applying exchangeFilter, and they rank shorter format_name first; the name idx query puts
     * match position ahead of length.
     */
    private final String sqlPinyinIdx = "select *,instr(stocklist.pinyin, ?) as idx from stocklist where  idx > 0 and stocklist.exchange <> 12 order by length(stocklist.format_name) asc, idx asc, stocklist.weight asc limit 0, ?";
    private final String sqlPinyinLike = "select * from stocklist where stocklist.pinyin like ? and stocklist.exchange <> 12 order by length(stocklist.format_name) asc,stocklist.weight asc limit 0, ?";
    private final String sqlNameIdx = "select *,instr(stocklist.format_name, ?) as idx from stocklist where  idx > 0 and stocklist.exchange <> 12 order by idx,length(stocklist.format_name) asc,stocklist.weight asc limit 0, ?";
    private final String sqlNameLike = "select * from stocklist where stocklist.format_name like ? and stocklist.exchange <> 12 order by length(stocklist.format_name) asc,stocklist.weight asc limit 0,?";
    private final String sqlById = "select * from stocklist where stocklist.goodid=? and stocklist.exchange <> 12";

    public GoodsDbHelper(Context ctx) {
        // Passes the database name emgoodstable_v3 and schema version 1 to BaseSqliteHelper.
        super(ctx, "emgoodstable_v3", null, 1);
    }

    /**
     * Builds a "goodid in (...)" clause from the non-zero ids, plus a CASE order that maps each id
     * to its list position, so rows come back in request order. Example: ids [600, 0, 17] give
     * "goodid in (600,17 )" and "case goodid when 600 then 0 when 17 then 1 end". A repeated id
     * gets two when branches and sorts by its first one.
     */
    private Cursor queryByGoodIds(List<Integer> ids) {
        if (ids == null || ids.size() == 0) {
            return null;
        }

        StringBuffer sb = new StringBuffer();
        StringBuffer po = new StringBuffer();

        int num = 0;
        int size = ids.size();

        // 按传入的id顺序排序
        po.append(" case ");
        po.append("goodid");

        for (int i = 0; i < size; i++) {
            if (0 != ids.get(i)) {
                if (sb.length() != 0) sb.append(",");
                sb.append(String.valueOf(ids.get(i)));

                po.append(" when ");
                po.append(ids.get(i));
                po.append(" then ");
                po.append(num++);
            }
        }

        po.append(" end");

        SQLiteDatabase db = this.getReadableDatabase();
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();

        // Only these five columns are fetched, so loadGoods reads exchange at index 3 and category
        // at index 4, while the select * readers use 4 and 5.
        String[] columns = {"goodid",
                "name",
                "code",
                "exchange",
                "category"};

        queryBuilder.setTables("stocklist");

        String whereClause = sb.toString();
        // A list of only zero ids leaves no where clause and returns null, which loadGoods turns
        // into an empty list.
        if (TextUtils.isEmpty(whereClause)) {
            return null;
        }
        whereClause = "goodid" + " in (" + whereClause + " ) ";

        String orderBy = po.toString();
        // A failed query returns null, which loadGoods handles as no rows.
        try {
            return queryBuilder.query(db, columns, whereClause, null, null, null, orderBy);
        } catch (Exception e1) {
            return null;
        }
    }

    //----------------------------------------------------
    //sqlite操作函数
    //----------------------------------------------------
    public synchronized void insertGoods(SQLiteDatabase db, Vector<GoodsRow> v) {
        if (v == null || v.size() == 0 || db == null)
            return;

        GoodsRow row;
        // With replace into, a row that clashes with an existing one on a unique key replaces it
        // instead of failing.
        String sql = "replace into stocklist(goodid,name,code,pinyin,exchange,category, trade_session, version,weight,format_name) values(?,?,?,?,?,?,?,?,?,?)";

        // The statement is compiled once and rebound for each row; bind positions are 1-based and
        // follow the order of the column list.
        SQLiteStatement stat = db.compileStatement(sql);
        for (Iterator<GoodsRow> it = v.iterator(); it.hasNext(); ) {
            row = it.next();
            int i = 1;
            stat.bindLong(i++, row.goodId);
            stat.bindString(i++, row.name);
            stat.bindString(i++, row.code);
            stat.bindString(i++, row.pinyin);
            stat.bindLong(i++, row.exchange);
            stat.bindLong(i++, row.category);
            stat.bindLong(i++, row.tradeSession);
            stat.bindLong(i++, row.version);
            stat.bindLong(i++, row.weight);
            stat.bindString(i++, row.formatName);

            stat.executeInsert();
        }
    }

    public synchronized void deleteGoods(SQLiteDatabase db, Vector<GoodsRow> v) {
        if (v == null || v.size() == 0 || db == null)
            return;

        GoodsRow row;
        // Issues one delete per row; goodId is an int, so the quoted literal holds only digits and
        // an optional minus sign.
        for (int i = 0; i < v.size(); i++) {
            row = v.get(i);
            String where = "goodid='" + row.goodId + "'";
            db.delete("stocklist", where, null);
        }
    }

    /**
     * Opens the goods database, creating the stocklist table on first use.
     */
    public synchronized void initialize() {
        getWritableDatabase();
    }

    public synchronized int readVersion() {
        // Returns the database's stored schema version, or 0 when no handle is available.
        SQLiteDatabase db = this.getReadableDatabase();
        if (db != null) {
            return db.getVersion();
        } else {
            return 0;
        }

    }

    /**
     * Reads the first matching row only: name from column 1, code from 2, exchange from 4 and
     * category from 5, with the code stored in value slot 1 of Goods. No row, an exchange-12 row
     * or any read error gives null, and the cursor is closed in every case.
     */
    public synchronized Goods findGoods(int goodId) {

        SQLiteDatabase db = this.getReadableDatabase();
        if (db == null)
            return null;

        Cursor cursor = db.rawQuery(sqlById, new String[]{"" + goodId});

        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                String name = cursor.getString(1);
                Goods goods = new Goods(goodId, name);
                String formatcode = cursor.getString(2);
                int exchange = cursor.getInt(4);
                long category = cursor.getLong(5);
                goods.setValue(1, formatcode);
                goods.setExchange(exchange);
                goods.setCategory(category);
                return goods;
            }

        } catch (Exception ex) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }

        }
        return null;
    }

    /**
     * Never returns null. Ids with no row, or a null or all-zero list, are simply absent, and rows
     * come back in the requested id order. If reading fails partway, the goods read so far are
     * still returned.
     */
    public synchronized ArrayList<Goods> loadGoods(List<Integer> ids) {
        Cursor cursor = this.queryByGoodIds(ids);
        ArrayList<Goods> list = new ArrayList<>();
        try {
            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToFirst();

                do {
                    int goodId = cursor.getInt(0);
                    String name = cursor.getString(1);
                    Goods goods = new Goods(goodId, name);
                    String formatcode = cursor.getString(2);
                    int exchange = cursor.getInt(3);
                    long category = cursor.getLong(4);
                    goods.setValue(1, formatcode);
                    goods.setExchange(exchange);
                    goods.setCategory(category);
                    list.add(goods);

                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }


    /**
     * A null or empty array returns an empty list early; otherwise the array is viewed as a list
     * and passed to loadGoods.
     */
    public synchronized ArrayList<Goods> loadGoodsArray(Integer[] integers) {
        if (integers == null || integers.length == 0) {
            return new ArrayList<>();
        }
        return loadGoods(Arrays.asList(integers));
    }

    public synchronized ArrayList<Goods> searchByName(String key, int limit) {
        return runSearch(key, limit, sqlNameIdx, sqlNameLike);
    }

    /**
     * The guards run in order: a limit above 500 or a missing handle returns null, and a key that
     * fails isSearchable returns an empty list, so callers must handle both results. A negative
     * limit passes the check, and SQLite then treats it as no limit.
     */
    public synchronized ArrayList<Goods> runSearch(String key, int limit, String sqlIdx, String sqlLike) {
        if (limit > 500)
            return null;

        ArrayList<Goods> list = new ArrayList<>();

        if (!isSearchable(key))
            return list;

        SQLiteDatabase db = this.getReadableDatabase();
        if (db == null)
            return null;

        // instr 仅在 Android 5.0 及以上可用，否则退回 like 查询
        Cursor cursor = null;
        if (isAndroid5OrLater()) {
            // Example: the key "gz" is bound as is, instr gives its first position in the column,
            // and rows with idx 0 are dropped. The like branch binds "%gz%" and has no position
            // ranking.
            cursor = db.rawQuery(sqlIdx, new String[]{key, String.valueOf(limit)});

        } else {
            cursor = db.rawQuery(sqlLike, new String[]{"%" + key + "%", String.valueOf(limit)});

        }


        try {
            if (cursor != null && cursor.getCount() > 0) {
                // Columns are read by position from select *, with exchange at 4 and category at
                // 5; a read error keeps the goods collected so far.
                cursor.moveToFirst();
                do {
                    int goodId = cursor.getInt(0);
                    String name = cursor.getString(1);
                    Goods goods = new Goods(goodId, name);
                    String formatcode = cursor.getString(2);
                    int exchange = cursor.getInt(4);
                    long category = cursor.getLong(5);
                    goods.setValue(1, formatcode);
                    goods.setExchange(exchange);
                    goods.setCategory(category);
                    list.add(goods);
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Same guards and results as runSearch, but it matches format_name exactly through
     * SQL_FIND_BY_NAME, so there is no Android version branch.
     */
    public synchronized ArrayList<Goods> searchExact(String key, int limit) {
        if (limit > 500)
            return null;

        ArrayList<Goods> list = new ArrayList<>();

        if (!isSearchable(key))
            return list;

        SQLiteDatabase db = this.getReadableDatabase();
        if (db == null)
            return null;

        Cursor cursor = db.rawQuery(SQL_FIND_BY_NAME, new String[]{key, String.valueOf(limit)});

        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    int goodId = cursor.getInt(0);
                    String name = cursor.getString(1);
                    Goods goods = new Goods(goodId, name);
                    String formatcode = cursor.getString(2);
                    int exchange = cursor.getInt(4);
                    long category = cursor.getLong(5);
                    goods.setValue(1, formatcode);
                    goods.setExchange(exchange);
                    goods.setCategory(category);
                    list.add(goods);
                } while (cursor.moveToNext());
            }
        } catch (Exception ex) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    public synchronized ArrayList<Goods> searchByPinyin(String key, int limit) {
        return runPinyinSearch(key, limit, sqlPinyinIdx, sqlPinyinLike);
    }

    /**
     * Mirrors runSearch, including its null and empty returns, for the pinyin queries.
     * searchByPinyin passes the private pair, and other callers may pass the public ones.
     */
    public synchronized ArrayList<Goods> runPinyinSearch(String key, int limit, String sqlIdx, String sqlLike) {
        if (limit > 500)
            return null;

        ArrayList<Goods> list = new ArrayList<>();

        if (!isSearchable(key))
            return list;

        SQLiteDatabase db = this.getReadableDatabase();
        if (db == null)
            return null;

        Cursor cursor = null;
        if (isAndroid5OrLater()) {
            cursor = db.rawQuery(sqlIdx, new String[]{key, String.valueOf(limit)});

        } else {
            cursor = db.rawQuery(sqlLike, new String[]{"%" + key + "%", String.valueOf(limit)});
        }


        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    int goodId = cursor.getInt(0);
                    String name = cursor.getString(1);
                    Goods goods = new Goods(goodId, name);
                    String formatcode = cursor.getString(2);
                    int exchange = cursor.getInt(4);
                    long category = cursor.getLong(5);
                    goods.setValue(1, formatcode);
                    goods.setExchange(exchange);
                    goods.setCategory(category);
                    list.add(goods);
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    // The same lookups under the names that pages call.

    public Goods getGoodsById(int goodId) {
        return findGoods(goodId);
    }

    public Goods queryGoods(int goodId) {
        return findGoods(goodId);
    }

    public ArrayList<Goods> queryGoodsByIds(List<Integer> ids) {
        return loadGoods(ids);
    }

    public ArrayList<Goods> searchGoodsByName(String key, int limit) {
        return searchByName(key, limit);
    }

    /**
     * Searches format_name, the same as searchGoodsByName; pinyin matching goes through
     * searchByPinyin.
     */
    public ArrayList<Goods> searchGoodsByKeyword(String key, int limit) {
        return searchByName(key, limit);
    }

}
