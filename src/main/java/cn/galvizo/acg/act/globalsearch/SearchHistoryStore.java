/*
 * Keeps recent search keywords in the local DB helper under one key, newest first. saveKeyword
 * moves the keyword to the front and trims the list, clearKeywords deletes the key, and
 * loadKeywords returns whatever list is stored.
 */
package cn.galvizo.acg.act.globalsearch;

import cn.galvizo.acg.util.Util;

import java.util.List;

public class SearchHistoryStore {
    public static void saveKeyword(String newKeyword) {
        if (Util.isEmpty(newKeyword)) return;

        List<String> keywords = Util.getDBHelper().getList("KEY_GLOBAL_SEARCH_KEYWORDS", String.class);
        int pos = -1;
        for (int i = 0; i < keywords.size(); ++i) {
            String keyword = keywords.get(i);
            // The match ignores case, so saving "ABC" after "abc" removes the older entry and only
            // "ABC" stays, now at the front.
            if (newKeyword.equalsIgnoreCase(keyword)) {
                pos = i;
                break;
            }
        }
        if (pos >= 0) {
            keywords.remove(pos);
        }
        // newest first, at most 8 kept
        keywords.add(0, newKeyword);
        // For example, 8 stored keywords plus a new one make 9, and the cut keeps the first 8,
        // which drops the oldest.
        if (keywords.size() > 8) {
            keywords = keywords.subList(0, 8);
        }
        Util.getDBHelper().putList("KEY_GLOBAL_SEARCH_KEYWORDS", keywords);
    }

    public static void clearKeywords() {
        Util.getDBHelper().remove("KEY_GLOBAL_SEARCH_KEYWORDS");
    }

    public static List<String> loadKeywords() {
        List<String> keywords = Util.getDBHelper().getList("KEY_GLOBAL_SEARCH_KEYWORDS", String.class);
        return keywords;
    }
}
