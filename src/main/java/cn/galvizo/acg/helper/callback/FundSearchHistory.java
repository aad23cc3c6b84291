/*
 * Keeps a most-recent-first list of picked funds, capped at 50, as one JSON array string under
 * "history_list" in a key-value store chosen by key. An empty key falls back to the default fund
 * store. Adding reads the whole list, moves or inserts the item at the front, and writes the whole
 * list back.
 */
package cn.galvizo.acg.helper.callback;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.db.DatabaseHelper;

import com.alibaba.fastjson.JSON;

import java.util.Arrays;

public class FundSearchHistory {
    private static final int MAX_RECENT_SEARCH = 50;
    private static final String FUND_KEY_LOCAL_LIST = "history_list";

    private static final String FUND_KEY_LOCAL = "fund_search_history";

    public static void clearHistory() {
        clearHistoryOf(FUND_KEY_LOCAL);
    }

    public static void clearHistoryOf(String key) {
        DatabaseHelper history = getHistoryDb(key);
        history.clear();
    }

    private static DatabaseHelper getHistoryDb(String key) {
        if (Util.isEmpty(key)) {
            key = FUND_KEY_LOCAL;
        }
        return Util.getDBHelper(key);
    }

    public static FundItemSimple[] getHistory() {
        return getHistoryFor(FUND_KEY_LOCAL);
    }

    public static FundItemSimple[] getHistoryFor(String key) {
        try {
            // A store with nothing saved yields "[]", and a parse failure is caught, so a missing
            // or unreadable list reads as an empty array.
            return JSON.parseObject(getHistoryDb(key).getString(FUND_KEY_LOCAL_LIST, "[]"), FundItemSimple[].class);
        } catch (Exception e) {
            return new FundItemSimple[0];
        }
    }

    public static void addHistory(FundItemSimple item) {
        addHistoryTo(FUND_KEY_LOCAL, item);
    }

    public static void addHistoryTo(String key, FundItemSimple item) {
        FundItemSimple[] list = getHistoryFor(key);
        int index = -1;
        if (list.length > 0) {
            for (int i = 0; i < list.length; i++) {

                // Funds match by fundId alone, and a fund already in first place leaves the store
                // untouched.
                if (list[i].fundId == item.fundId) {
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

        // Example: with stored [A,B,C] and B found at index 1, the size stays 3 and the result is
        // [B,A,C]. A new fund D gives [D,A,B,C], and at 50 entries the last one falls off.
        FundItemSimple[] newList = new FundItemSimple[Math.min(list.length + restSize, MAX_RECENT_SEARCH)];
        newList[0] = item;
        for (int i = 0, j = 0; i < newList.length - 1; i++, j++) {
            // Skips the moved item's old slot so that it is not copied twice.
            if (index == j) j++;
            newList[i + 1] = list[j];
        }

        saveHistory(key, newList);
    }

    public static void saveHistory(String key, FundItemSimple[] list) {
        if (list.length > MAX_RECENT_SEARCH) {
            //去除不必要的长度
            list = Arrays.copyOf(list, MAX_RECENT_SEARCH);
        }
        DatabaseHelper history = getHistoryDb(key);
        history.putString(FUND_KEY_LOCAL_LIST, JSON.toJSONString(list));
    }

}
