/*
 * Same most-recent-first scheme as the fund history, but for good ids: up to 50 Integers kept as a
 * JSON array under "history_list" in a store picked by key. An empty key falls back to the goods
 * store. Each add rewrites the entire stored array.
 */
package cn.galvizo.acg.helper.callback;

import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.db.DatabaseHelper;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;

public class GoodsSearchHistory {
    private static final int MAX_RECENT_SEARCH = 50;
    private static final String GOODS_KEY_LOCAL_LIST = "history_list";

    private static final String GOODS_KEY_LOCAL = "goods_search_history";

    public static void clearHistory() {
        clearHistoryOf(GOODS_KEY_LOCAL);
    }

    public static void clearHistoryOf(String key) {
        DatabaseHelper history = getHistoryDb(key);
        history.clear();
    }

    private static DatabaseHelper getHistoryDb(String key) {
        if (Util.isEmpty(key)) {
            key = GOODS_KEY_LOCAL;
        }
        return Util.getDBHelper(key);
    }

    public static Integer[] getHistory() {
        return getHistoryFor(GOODS_KEY_LOCAL);
    }

    public static Integer[] getHistoryFor(String key) {
        try {
            // Missing data parses from "[]" to an empty array, and a corrupt string is caught and
            // also read as empty.
            return JSON.parseObject(getHistoryDb(key).getString(GOODS_KEY_LOCAL_LIST, "[]"), Integer[].class);
        } catch (Exception e) {
            return new Integer[0];
        }
    }

    public static void addHistory(int goodid) {
        addHistoryTo(GOODS_KEY_LOCAL, goodid);
    }

    public static void addHistoryTo(String key, int goodid) {
        Integer[] list = getHistoryFor(key);
        int index = -1;
        if (list.length > 0) {
            for (int i = 0; i < list.length; i++) {

                // The stored Integer unboxes for a value comparison; an id already at the front
                // needs no write.
                if (list[i] == goodid) {
                    if (i == 0) {
                        //位置已经没有变过，不需要
                        return;
                    }
                    index = i;
                    break;
                }
            }
        }

        int restSize = index != -1 ? 0 : 1;//列表中没有还需要再添加；已经有了不需要

        // Example: [7,3,9] plus 9 (found at index 2) gives [9,7,3]. Adding 5 instead gives
        // [5,7,3,9], capped at 50 so the oldest entry drops.
        Integer[] newList = new Integer[Math.min(list.length + restSize, MAX_RECENT_SEARCH)];
        newList[0] = goodid;
        for (int i = 0, j = 0; i < newList.length - 1; i++, j++) {
            if (index == j) j++;
            newList[i + 1] = list[j];
        }


        saveHistory(key, newList);
    }

    public static void saveHistory(String key, Integer[] list) {
        // Trims arrays that callers pass in directly; lists built by addHistoryTo already fit.
        if (list.length > MAX_RECENT_SEARCH) {
            //去除不必要的长度
            list = Arrays.copyOf(list, MAX_RECENT_SEARCH);
        }
        DatabaseHelper history = getHistoryDb(key);
        history.putString(GOODS_KEY_LOCAL_LIST, JSON.toJSONString(list));
    }

}
