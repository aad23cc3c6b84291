/*
 * Process-wide static store for the side-by-side screen. It keeps LRU caches keyed by goods id for
 * intraday lists, K-line lists and K-line snapshots, plus group text lists keyed by position.
 * Every cache is created lazily on first use, so each getter returns a live object from the cache
 * that callers fill in place. The column count and indicator name are kept in the DB helper, while
 * the column scale and data limit live only in memory until resetCaches restores them.
 */
package cn.galvizo.acg.act.multistock;

import androidx.collection.LruCache;

import cn.galvizo.acg.act.multistock.cache.SortValueStore;
import cn.galvizo.acg.act.multistock.cache.TextValueStore;
import cn.galvizo.acg.act.multistock.kline.KlineSnapshot;
import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.db.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 同列页面的数据缓存，以及列数、缩放、指标设置
 */
public class MultiStockCache {
	private static LruCache<Integer, List<TextValueStore>> groupCache;
	private static LruCache<Integer, List<SortValueStore>> klineListCache;//k线，list数据
	private static LruCache<Integer, List<SortValueStore>> fsListCache;//分时，list数据
	private static LruCache<Integer, KlineSnapshot> klineDataCache;//k线，full数据

	// 数据返回最多值
	private static int dataLimit = 10000;
	/**
	 * Starting scale depends on the saved column count: 1 column gives 1.5, and any other value
	 * gives 0.75.
	 */
	private static float columnScale = (getColumnSize() == 1 ? 1.5F : 0.75F);

	private static void ensureDataCache() {
		if (klineDataCache == null) {
			klineDataCache = new LruCache<>(30);
		}
	}

	private static void ensureFsCache() {
		if (fsListCache == null) {
			fsListCache = new LruCache<>(30);
		}
	}

	private static void ensureKlineCache() {
		if (klineListCache == null) {
			klineListCache = new LruCache<>(20);
		}
	}

	/**
	 * Removes the given goods ids from the intraday list, K-line list and K-line snapshot caches;
	 * a cache that was never created is skipped, and an empty list does nothing.
	 */
	public static void clearCaches(List<Integer> goods) {
		for (Integer goodsId : goods) {
			if (fsListCache != null) {
				fsListCache.remove(goodsId);
			}

			if (klineListCache != null) {
				klineListCache.remove(goodsId);
			}

			if (klineDataCache != null) {
				klineDataCache.remove(goodsId);
			}
		}
	}

	/**
	 * Drops both list caches entirely rather than emptying them; the next get or put creates new
	 * ones.
	 */
	public static void clearListCaches() {
		if (fsListCache != null) {
			fsListCache = null;
		}

		if (klineListCache != null) {
			klineListCache = null;
		}
	}

	/**
	 * Drops the K-line snapshots and resets the scale and data limit to the same defaults the
	 * static fields start with; the list caches and group cache are kept.
	 */
	public static void resetCaches() {
		if (klineDataCache != null) {
			klineDataCache = null;
		}

		columnScale = (getColumnSize() == 1 ? 1.5F : 0.75F);
		dataLimit = 10000;
	}

	public static int getColumnSize() {
		// Defaults to 2 columns when nothing has been saved.
		return Util.getDBHelper().getInt("key_multistocks_columnsize", 2);
	}

	public static List<TextValueStore> getGroupList(int positionIndex) {
		// The group cache's capacity depends on which method creates it first: 10 here, or 25 in
		// putGroupList.
		if (groupCache == null) {
			groupCache = new LruCache<>(10);
		}

		List<TextValueStore> textValues = groupCache.get(positionIndex);
		if (textValues == null) {
			textValues = new ArrayList<>();

			groupCache.put(positionIndex, textValues);
		}

		return textValues;
	}

	/**
	 * Falls back in order: the saved name, then the first checked indicator in UserSetting, then
	 * 成交量. A changed result is saved, so the next call returns it directly. For example, if the
	 * saved name is no longer available and the first checked one is, that one is returned and
	 * saved.
	 */
	public static String getIndicatorName() {
		DatabaseHelper dbHelper = Util.getDBHelper();

		String savedName = dbHelper.getString("key_multistocks_ind", "成交量");
		String indicatorName = savedName;
		if (!IndicatorConfig.checkIndAvailable(indicatorName)) {
			String name = UserSetting.checkedIndList.get(0);

			indicatorName = IndicatorConfig.checkIndAvailable(name) ? name : "成交量";
		}

		if (!indicatorName.equals(savedName)) {
			saveIndicatorName(indicatorName);
		}

		return indicatorName;
	}

	/**
	 * Get-or-create: a missing snapshot is stored empty right away, so a later put for the same id
	 * replaces it.
	 */
	public static KlineSnapshot getKlineData(int goodsId) {
		ensureDataCache();
		KlineSnapshot klineSnapshot = klineDataCache.get(goodsId);
		if (klineSnapshot == null) {
			klineSnapshot = new KlineSnapshot();
			klineDataCache.put(goodsId, klineSnapshot);
		}
		return klineSnapshot;
	}

	public static List<SortValueStore> getFsList(int goodsId) {
		ensureFsCache();

		List<SortValueStore> list = fsListCache.get(goodsId);
		if (list == null) {
			list = new ArrayList<>();
			fsListCache.put(goodsId, list);
		}

		return list;
	}

	public static int getDataLimit() {
		return dataLimit;
	}

	public static float getColumnScale() {
		return columnScale;
	}

	public static List<SortValueStore> getKlineList(int goodsId) {
		ensureKlineCache();

		List<SortValueStore> list = klineListCache.get(goodsId);
		if (list == null) {
			list = new ArrayList<>();
			klineListCache.put(goodsId, list);
		}

		return list;
	}

	public static void saveColumnSize(int columnSize) {
		Util.getDBHelper().putInt("key_multistocks_columnsize", columnSize);
	}

	public static void putGroupList(int positionIndex, List<TextValueStore> textValues) {
		if (groupCache == null) {
			groupCache = new LruCache<>(25);
		}

		groupCache.put(positionIndex, textValues);
	}

	public static void saveIndicatorName(String indicatorName) {
		Util.getDBHelper().putString("key_multistocks_ind", indicatorName);
	}

	public static void putKlineData(int goodsId, KlineSnapshot data) {
		ensureDataCache();

		klineDataCache.put(goodsId, data);
	}

	public static void putFsList(int goodsId, List<SortValueStore> list) {
		ensureFsCache();

		fsListCache.put(goodsId, list);
	}

	public static void setDataLimit(int limit) {
		dataLimit = limit;
	}

	public static void setColumnScale(float scale) {
		// Clamps the scale to 0.5 to 3.0; for example, 4.0 becomes 3.0 and 0.2 becomes 0.5.
		columnScale = scale < 0.5F ? 0.5F : scale;
		columnScale = columnScale > 3.0F ? 3.0F : columnScale;
	}

	public static void putKlineList(int goodsId, List<SortValueStore> values) {
		ensureKlineCache();

		klineListCache.put(goodsId, values);
	}

	/**
	 * Grows the scale by 10% and caps it at 3.0; for example, 2.9 gives 3.19, which is cut to 3.0.
	 */
	public static void zoomIn() {
		columnScale *= 1.1F;
		columnScale = columnScale > 3.0F ? 3.0F : columnScale;
	}

	/**
	 * Shrinks the scale by 10% with a floor of 0.5; for example, 0.52 gives 0.468, which is raised
	 * to 0.5.
	 */
	public static void zoomOut() {
		columnScale *= 0.9F;
		columnScale = columnScale < 0.5F ? 0.5F : columnScale;
	}
}
