/*
 * Keeps the raw JSON of recent feed responses as a per-user list that is stored through a named
 * database helper. Entries are put at the head or the tail, and old ones are evicted while the
 * stored sizes total 30 or more. getFeedItems re-parses every stored response into one flat list
 * of feed items. The database key is built from the current uid each time load or save runs.
 */
package cn.galvizo.acg.act.flowrecommend;

import cn.galvizo.acg.data.protocol.webapi.flowrecommend.FeedItem;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.FlowRecommendResponse;
import cn.galvizo.acg.share.model.UserManager;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;

import com.alibaba.fastjson.JSON;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public enum FlowRecommendCache {
    SINGLETON_INSTANCE;

    public static class CacheEntry {

        public CacheEntry() {
        }

        public CacheEntry(String json, int size) {
            this.size = size;
            this.json = json;
            timestamp = DateUtils.getTimestampFixed();
        }

        public int size;
        public String json;
        public long timestamp;
    }

    /**
     * In-memory entries, changed in place by addEntry and replaced wholesale by loadFromDb. Their
     * order is the order of the items that getFeedItems returns.
     */
    public List<CacheEntry> flowRcommend = new ArrayList<>();

    private String cacheKey() {
        return "KEY_FLOW_RECOMMEND_CACHE_" + UserManager.getInstance().getUid();
    }

    public static FlowRecommendCache getInstance() {
        return SINGLETON_INSTANCE;
    }


    /**
     * Before adding, sums the sizes of the current entries and, while that sum is 30 or more,
     * removes the entry with the largest timestamp (the first one on ties) and recounts. The new
     * entry's own size is not part of the check. Example: stored sizes 20 and 15 (sum 35) lose the
     * newer entry; if the 20 remains, adding a 15 leaves a total of 35. forward inserts at the
     * head, otherwise at the tail.
     */
    public void addEntry(String item, int size, boolean forward) {
        CacheEntry entry = new CacheEntry(item, size);
        while (true) {
            int totalSize = 0;

            long minTime = 0;
            int minIndex = 0;
            // 统计总大小，并找出时间戳最大的条目
            for (int i = 0; i < flowRcommend.size(); ++i) {
                CacheEntry tmp = flowRcommend.get(i);
                totalSize += tmp.size;
                if (minTime < tmp.timestamp) {
                    minTime = tmp.timestamp;
                    minIndex = i;
                }
            }
            if (totalSize < 30) {
                if (!forward) {
                    flowRcommend.add(entry);
                } else {
                    flowRcommend.add(0, entry);
                }
                break;
            } else {
                flowRcommend.remove(minIndex);
            }
        }
    }

    public void addEntryFromBytes(byte[] bytes, int size, boolean forward) {
        try {
            String item = new String(bytes, "UTF-8");
            addEntry(item, size, forward);
        } catch (UnsupportedEncodingException e) {
        }
    }

    public List<FeedItem> getFeedItems() {
        List<FeedItem> ans = new ArrayList<>();
        for (CacheEntry entry : flowRcommend) {
            FlowRecommendResponse response = JSON.parseObject(entry.json, FlowRecommendResponse.class);
            if (response == null || response.detail == null || Util.isEmpty(response.detail.streamList)) continue;
            // 过滤广告
            for (FeedItem item : response.detail.streamList) {
                if (item.feedType.id != 13) {
                    ans.add(item);
                }
            }
        }
        return ans;
    }

    public void load() {
        loadFromDb();
    }

    public void loadFromDb() {
        // Clears first, so a failed read leaves an empty cache rather than entries loaded under
        // another key.
        flowRcommend.clear();
        try {
            List<CacheEntry> entries = Util.getDBHelper("DBNAME_FLOW_RECOMMEND_CACHE")
                    .getList(cacheKey(), CacheEntry.class);
            flowRcommend.addAll(entries);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void saveToDb() {
        Util.getDBHelper("DBNAME_FLOW_RECOMMEND_CACHE").putList(cacheKey(), flowRcommend);
    }
}
