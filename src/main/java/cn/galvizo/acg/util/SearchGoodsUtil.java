/*
 * Runs a goods search against the shared database helper and wraps the key, the result list and a
 * history flag into a SearchResult. Each entry point branches on the key in the same way. An empty
 * key either loads the recorded search history or yields an empty list. A key that
 * SearchInputChecker treats as pinyin goes to a pinyin query, and anything else goes to a name
 * query. Row counts are capped by MAX_SEARCH_COUNT unless the caller passes its own limit.
 */
package cn.galvizo.acg.util;

import android.text.TextUtils;

import cn.galvizo.acg.helper.callback.GoodsDbHelper;
import cn.galvizo.acg.helper.callback.DbHelperHolder;
import cn.galvizo.acg.helper.callback.GoodsSearchHistory;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.sky.libs.device.SearchInputChecker;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsUtil {

    /**
     * Returned by every search method; the fields are public and mutable, and key is the exact
     * string searched, so it may be null or empty.
     */
    public static class SearchResult {
        public String key;
        public List<Goods> goodsList;
        public boolean isHistoryData;//true表示是历史数据，false表示实时数据

        public SearchResult(String key, List<Goods> goodsList, boolean isHistoryData) {
            this.key = key;
            this.goodsList = goodsList;
            this.isHistoryData = isHistoryData;
        }
    }


    /**
     * Upper bound on rows requested for live searches; the history branch is not limited by it.
     */
    private static final int MAX_SEARCH_COUNT = 50;

    /**
     * 如果关键字为空，那么返回历史数据，并标记这个结果是历史搜索的结果。
     */
    public static SearchResult doSearch(String key) {
        List<Goods> goodsList;
        boolean isHistoryResult = false;//true表示是历史数据，false表示实时数据

        if (TextUtils.isEmpty(key)) {//搜索历史记录
            goodsList = DbHelperHolder.getInstance().getHelper().loadGoodsArray(GoodsSearchHistory.getHistory());
            // The flag is set only when the history load returned something, so an empty history
            // still reports false even though the key was empty.
            isHistoryResult = Util.isNotEmpty(goodsList);
        } else if (SearchInputChecker.isPinyinQuery(key)) {//拼音模式
            goodsList = DbHelperHolder.getInstance().getHelper().searchByPinyin(key, MAX_SEARCH_COUNT);
        } else {//汉字模式
            goodsList = DbHelperHolder.getInstance().getHelper().searchByName(key, MAX_SEARCH_COUNT);
        }

        return new SearchResult(key, goodsList, isHistoryResult);
    }

    /**
     * 如果关键字为空，那么返回空集合。
     */
    public static SearchResult doSearchA(String key) {
        List<Goods> goodsList = new ArrayList<>();
        boolean isHistoryResult = false;//true表示是历史数据，false表示实时数据

        // For a null or empty key the result carries the empty ArrayList created above, and
        // isHistoryResult stays false.
        if (!TextUtils.isEmpty(key)) {//如果搜索内容为空，相当于取消搜索，结果为空集合
            if (SearchInputChecker.isPinyinQuery(key)) {//拼音模式
                // Both an index query and a LIKE query are handed to the helper; how the two are
                // combined is decided inside runPinyinSearch.
                goodsList = DbHelperHolder.getInstance().getHelper().runPinyinSearch(key, MAX_SEARCH_COUNT,
                        GoodsDbHelper.SQL_SEARCH_PINYIN_IDX, GoodsDbHelper.SQL_SEARCH_PINYIN_LIKE);
            } else {//汉字模式
                goodsList = DbHelperHolder.getInstance().getHelper().runSearch(key, MAX_SEARCH_COUNT,
                        GoodsDbHelper.SQL_SEARCH_NAME_IDX, GoodsDbHelper.SQL_SEARCH_NAME_LIKE);
            }
        }

        return new SearchResult(key, goodsList, isHistoryResult);
    }

    /**
     * Same branching as doSearch(String), with the row limit supplied by the caller instead of
     * MAX_SEARCH_COUNT.
     */
    public static SearchResult doSearch(String key, int max) {
        List<Goods> goodsList;
        boolean isHistoryResult = false;

        if (TextUtils.isEmpty(key)) {
            goodsList = DbHelperHolder.getInstance().getHelper().loadGoodsArray(GoodsSearchHistory.getHistory());
            isHistoryResult = Util.isNotEmpty(goodsList);
        } else if (SearchInputChecker.isPinyinQuery(key)) {
            goodsList = DbHelperHolder.getInstance().getHelper().searchByPinyin(key, max);
        } else {
            goodsList = DbHelperHolder.getInstance().getHelper().searchByName(key, max);
        }

        return new SearchResult(key, goodsList, isHistoryResult);
    }
}
