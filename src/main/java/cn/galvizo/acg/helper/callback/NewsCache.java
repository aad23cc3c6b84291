/*
 * Caches lists of News as JSON strings in the info_news database, under keys built from a news id
 * and an optional keyword. Reads run on the caller's thread and fall back to an empty list. Writes
 * can be sent to one background thread, where they run one at a time in submission order. A single
 * lazily created instance is shared through getInstance.
 */
package cn.galvizo.acg.helper.callback;

import android.text.TextUtils;

import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.db.DatabaseHelper;

import com.alibaba.fastjson.JSON;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class NewsCache {
    private DatabaseHelper dbHelper;
    private Executor executor;

    private NewsCache() {
        executor = Executors.newSingleThreadScheduledExecutor();
    }

    /**
     * Joins parts with ":", so ("42", "hot") becomes "42:hot" and a lone part is returned
     * unchanged. A null element appears as the text null, and a null array yields "".
     */
    private static String buildKey(String... keys) {
        if (keys != null) {
            StringBuilder builder = new StringBuilder();
            int length = keys.length;

            for (int i = 0; i < length; ++i) {
                String key = keys[i];
                builder.append(key);
                if (i != length - 1) {
                    builder.append(":");
                }
            }

            return builder.toString();
        } else {
            return "";
        }
    }

    private DatabaseHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = Util.getDBHelper("info_news");
        }

        return dbHelper;
    }

    public static NewsCache getInstance() {
        if (instance == null) {
            synchronized(NewsCache.class) {
                if (instance == null) {
                    instance = new NewsCache();
                }
            }
        }

        return instance;
    }

    public static String newsKey(String newsId) {
        return buildKey(newsId);
    }

    public static String newsKeyWithSub(String newsId, String keyword) {
        // A null or empty keyword makes the key identical to the plain news key.
        if (TextUtils.isEmpty(keyword)) {
            return newsKey(newsId);
        } else {
            return buildKey(newsId, keyword);
        }
    }

    private void saveNews(ArrayList<News> oldNews, String key) {
        String jsonNews = JSON.toJSONString(oldNews);
        getDbHelper().putString(key, jsonNews);
    }

    public void removeNews(String key) {
        getDbHelper().remove(key);
    }

    public List<News> getNews(String key) {
        // A missing key returns "[]", which parses to an empty list; stored text that fails to
        // parse also gives an empty list instead of an exception.
        String jsonNews = getDbHelper().getString(key, "[]");
        List<News> result = null;
        try {
            result = JSON.parseArray(jsonNews, News.class);
        } catch (Exception e) {
            result = new ArrayList<News>();
        }

        return result;
    }

    public void saveNewsAsync(String key, ArrayList<News> oldNews) {
        // Runs on the single executor thread, so saves are applied in the order they were
        // requested.
        Schedulers.from(executor).scheduleDirect(() -> {
            saveNews(oldNews, key);
        });
    }

    private static NewsCache instance;
}
