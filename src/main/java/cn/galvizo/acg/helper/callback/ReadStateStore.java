/*
 * Keeps the ids of items the user has read in a BoundedList whose max size is 2000, loaded from
 * the db_read_state database when the singleton is built. markRead and isRead lock on the class
 * object, the same monitor getInstance synchronizes on. markRead moves an id to the front. Nothing
 * is persisted until saveAsync writes the whole list as JSON on a single background thread.
 */
package cn.galvizo.acg.helper.callback;

import cn.galvizo.acg.helper.BoundedList;
import cn.galvizo.acg.util.Util;
import cn.galvizo.sky.libs.db.DatabaseHelper;

import com.alibaba.fastjson.JSON;

import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ReadStateStore {
    private DatabaseHelper dbHelper;
    private BoundedList<String> readIds = null;
    private Executor executor;

    private DatabaseHelper getDbHelper() {
        if (dbHelper == null) {
            dbHelper = Util.getDBHelper("db_read_state");
        }

        return dbHelper;
    }

    public static ReadStateStore getInstance() {
        if (instance == null) {
            synchronized(ReadStateStore.class) {
                if (instance == null) {
                    instance = new ReadStateStore();
                }
            }
        }

        return instance;
    }

    private Object lock() {
        return ReadStateStore.class;
    }

    private ReadStateStore() {
        executor = Executors.newSingleThreadExecutor();
        readIds = load();
    }

    /**
     * Calling this early does the database read up front instead of during the first isRead or
     * markRead.
     */
    public static void init() {
        getInstance();
    }

    private void save() {
        String jsonIds = JSON.toJSONString(readIds);
        getDbHelper().putString("read_state", jsonIds);
    }

    private BoundedList<String> load() {
        String jsonIds = getDbHelper().getString("read_state", "[]");
        BoundedList<String> result = null;
        try {
            // Stored text that fails to parse is replaced by an empty list; the size limit is
            // applied in both cases.
            result = JSON.parseObject(jsonIds, BoundedList.class);
        } catch (Exception e) {
            result = new BoundedList<>();
        }

        result.setMaxSize(2000);
        return result;
    }

    public boolean isRead(String id) {
        if (Util.isEmpty(id)) {
            return false;
        } else {
            synchronized(lock()) {
                return readIds.contains(id);
            }
        }
    }

    public void saveAsync() {
        Schedulers.from(executor).scheduleDirect(() -> {
            save();
        });
    }

    public ReadStateStore markRead(String id) {
        if (Util.isEmpty(id)) {
            return this;
        } else {
            synchronized(lock()) {
                // Removing any existing copy before pushFront keeps each id once, with the most
                // recently read id first; marking b in [a, b, c] gives [b, a, c].
                int index = readIds.indexOf(id);
                if (index != -1) {
                    readIds.remove(index);
                }

                readIds.pushFront(id);
                return this;
            }
        }
    }

    private static ReadStateStore instance;
}
