/*
 * Keeps per-goods caches and persisted settings for a multi-period chart screen. Indicator and
 * period lists are cached by goods id, and chart snapshots by a "goodsId,period" key, in LRU
 * caches created on first use. Each getter stores and returns an empty entry on a miss, so callers
 * never get null and can fill the returned object. Settings live in Util.getDBHelper, while the
 * chart scale is a static float that zoomIn and zoomOut keep within bounds.
 */
package cn.galvizo.acg.act.quote.multiperiod;

import androidx.collection.LruCache;

import cn.galvizo.acg.act.multistock.cache.SortValueStore;
import cn.galvizo.acg.act.multistock.kline.KlineSnapshot;
import cn.galvizo.acg.act.quote.ind.IndicatorConfig;
import cn.galvizo.acg.data.UserSetting;
import cn.galvizo.acg.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiPeriodCache {
    private static LruCache<Integer, List<SortValueStore>> indicatorCache;
    private static LruCache<Integer, List<SortValueStore>> periodCache;
    private static LruCache<String, KlineSnapshot> kLineCache;
    /**
     * Computed when the class loads, so the settings store must be usable by then: 1.5 with one
     * column, 0.75 otherwise.
     */
    private static float scaleFactor = getColumnSize() == 1 ? 1.5f : 0.75f;

    private static void ensureKLineCache() {
        if (kLineCache == null) {
            // LruCache counts entries here, so at most 30 snapshots are kept before the least
            // recently used one is evicted; the period cache holds 20.
            kLineCache = new LruCache<>(30);
        }
    }

    private static void ensureIndicatorCache() {
        if (indicatorCache == null) {
            indicatorCache = new LruCache<>(30);
        }
    }

    private static void ensurePeriodCache() {
        if (periodCache == null) {
            periodCache = new LruCache<>(20);
        }
    }

    public static void putIndicatorDataList(int goodsId, List<SortValueStore> dataList) {
        ensureIndicatorCache();
        indicatorCache.put(goodsId, dataList);
    }

    /**
     * A miss stores a new empty list under the id, so a caller filling the returned list fills the
     * cached entry.
     */
    public static List<SortValueStore> getIndicatorDataList(int goodsId) {
        ensureIndicatorCache();
        List<SortValueStore> indicators = indicatorCache.get(goodsId);
        if (indicators == null) {
            indicators = new ArrayList<>();
            indicatorCache.put(goodsId, indicators);
        }
        return indicators;
    }

    public static void putPeriodDataList(int goodsId, List<SortValueStore> dataList) {
        ensurePeriodCache();
        periodCache.put(goodsId, dataList);
    }

    public static List<SortValueStore> getPeriodDataList(int goodsId) {
        ensurePeriodCache();
        List<SortValueStore> periods = periodCache.get(goodsId);
        if (periods == null) {
            periods = new ArrayList<>();
            periodCache.put(goodsId, periods);
        }
        return periods;
    }

    /**
     * Removes the goods from every cache that exists. Snapshot keys are rebuilt for each known
     * period; goods 600, for example, drops "600,-1", "600,10000" and so on through "600,60000".
     * Snapshots under any other period are not reached.
     */
    public static void evictPeriod(int goodsId) {
        if (indicatorCache != null) {
            indicatorCache.remove(goodsId);
        }
        if (periodCache != null) {
            periodCache.remove(goodsId);
        }
        if (kLineCache != null) {
            List<Integer> allPeriods = getAllPeriods();
            for (int period : allPeriods) {
                kLineCache.remove(goodsId + "," + period);
            }
        }
    }

    /**
     * Drops the references rather than emptying the caches, so the next put or get recreates empty
     * caches through the ensure methods.
     */
    public static void clearIndicatorCache() {
        if (indicatorCache != null) {
            indicatorCache = null;
        }
        if (periodCache != null) {
            periodCache = null;
        }
    }

    public static void putKLine(int goodsId, int period, KlineSnapshot bars) {
        ensureKLineCache();
        kLineCache.put(goodsId + "," + period, bars);
    }

    /**
     * The key joins id and period with a comma, matching putKLine and evictPeriod. A miss caches a
     * fresh empty KlineSnapshot.
     */
    public static KlineSnapshot getKLine(int goodsId, int period) {
        ensureKLineCache();
        KlineSnapshot snapshot = kLineCache.get(goodsId + "," + period);
        if (snapshot == null) {
            snapshot = new KlineSnapshot();
            kLineCache.put(goodsId + "," + period, snapshot);
        }
        return snapshot;
    }

    public static void setIndicator(String name) {
        Util.getDBHelper().putString("key_multi_period_ind", name);
    }

    public static void setColumnSize(int size) {
        Util.getDBHelper().putInt("key_multi_period_columnsize", size);
    }

    /**
     * Falls back in order: the stored name (a fixed default when none is stored), then the first
     * entry of UserSetting.checkedIndList if available, then the fixed default.
     */
    public static String getIndicatorName() {
        String stored = Util.getDBHelper().getString("key_multi_period_ind", "成交量");
        String ind = stored;
        if (!IndicatorConfig.checkIndAvailable(ind)) {
            String defaultInd = UserSetting.checkedIndList.get(0);
            if (IndicatorConfig.checkIndAvailable(defaultInd)) {
                ind = defaultInd;
            } else {
                ind = "成交量";
            }
        }
        // 存储的指标不可用时写回替换后的指标
        if (!ind.equals(stored)) {
            setIndicator(ind);
        }
        return ind;
    }

    public static int getColumnSize() {
        return Util.getDBHelper()
                .getInt("key_multi_period_columnsize", 2);
    }

    public static void resetKLineCache() {
        if (kLineCache != null) {
            kLineCache = null;
        }
        // Recomputing here discards any zoom, so the scale restarts from the column-based default.
        scaleFactor = getColumnSize() == 1 ? 1.5f : 0.75f;
    }

    /**
     * Returns a new list on each call, so callers may change it. This order also sets the order of
     * getUnselectedPeriods.
     */
    public static List<Integer> getAllPeriods() {
        List<Integer> periods = new ArrayList<>();
        periods.add(-1);
        periods.add(10000);
        periods.add(20000);
        periods.add(30000);
        periods.add(1);
        periods.add(5);
        periods.add(15);
        periods.add(30);
        periods.add(60);
        periods.add(120);
        periods.add(40000);
        periods.add(60000);
        return periods;
    }

    public static void setShowCpx(boolean showCpx) {
        Util.getDBHelper().putBoolean("key_multi_period_show_cpx", showCpx);
    }

    /**
     * Needs both the stored switch, which is true when never set, and the availability of the CPX
     * indicator.
     */
    public static boolean isShowCpx() {
        return Util.getDBHelper().getBoolean("key_multi_period_show_cpx", true)
                && IndicatorConfig.checkIndAvailable("CPX");
    }

    /**
     * Each call multiplies by 1.1 and caps at 3.0. From 1.5, seven calls reach about 2.92; the
     * eighth would give 3.22, so it stops at 3.0.
     */
    public static void zoomIn() {
        scaleFactor *= 1.1f;
        if (scaleFactor > 3.0f) {
            scaleFactor = 3.0f;
        }
    }

    /**
     * Each call multiplies by 0.9 and floors at 0.5. From 0.75 the steps are 0.675, 0.6075 and
     * 0.547; then 0.492 is raised to 0.5.
     */
    public static void zoomOut() {
        scaleFactor *= 0.9f;
        if (scaleFactor < 0.5f) {
            scaleFactor = 0.5f;
        }
    }

    public static float getScale() {
        return scaleFactor;
    }

    /**
     * Any code outside getAllPeriods gives an empty string.
     */
    public static String getPeriodName(int period) {
        switch (period) {
            case -1:
                return "分时";
            case 1:
                return "1分";
            case 5:
                return "5分";
            case 15:
                return "15分";
            case 30:
                return "30分";
            case 60:
                return "60分";
            case 120:
                return "120分";
            case 10000:
                return "日K";
            case 20000:
                return "周K";
            case 30000:
                return "月K";
            case 40000:
                return "季K";
            case 60000:
                return "年K";
        }
        return "";
    }

    /**
     * With no stored key a six-period default is used. Either way only codes found in
     * getAllPeriods are kept, in the source list's order, and an empty stored list yields an empty
     * result.
     */
    public static List<Integer> getSelectedPeriods() {
        List<Integer> selectedPeriods = new ArrayList<>();
        final List<Integer> availablePeriods = MultiPeriodCache.getAllPeriods();
        final boolean key = Util.getDBHelper().contains("key_multi_period_selected_periods");
        final List<Integer> tmp;
        if (!key) {
            tmp = Arrays.asList(-1, 10000, 20000, 30000, 5, 60);
        } else {
            tmp = Util.getDBHelper().getList("key_multi_period_selected_periods", Integer.class);
        }
        if (Util.isNotEmpty(tmp)) {
            for (Integer t : tmp) {
                if (availablePeriods.contains(t)) {
                    selectedPeriods.add(t);
                }
            }
        }
        return selectedPeriods;
    }

    /**
     * Returns the complement in getAllPeriods order; with the default selection that is 1, 15, 30,
     * 120, 40000, 60000.
     */
    public static List<Integer> getUnselectedPeriods() {
        final List<Integer> availablePeriods = MultiPeriodCache.getAllPeriods();
        final List<Integer> selectedPeriods = MultiPeriodCache.getSelectedPeriods();

        List<Integer> r = new ArrayList<>();
        for (Integer period : availablePeriods) {
            if (!selectedPeriods.contains(period)) {
                r.add(period);
            }
        }
        return r;
    }

    public static void setSelectedPeriods(List<Integer> l) {
        Util.getDBHelper().putList("key_multi_period_selected_periods", l);
    }
}
