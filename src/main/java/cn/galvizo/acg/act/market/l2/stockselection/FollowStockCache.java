/*
 * Counts how often addFollowRecord is called for each goods that passes DataUtils.isA, stores the
 * counts, and turns them into a comma-separated ranking. The map is loaded from the DB helper when
 * the enum constant is built. addFollowRecord updates the map and saves all of it as JSON under
 * the same key. getTopGoodsIds filters the map, ranks it and cuts it to twenty entries. The map's
 * insertion order also serves as recency order.
 */
package cn.galvizo.acg.act.market.l2.stockselection;

import cn.galvizo.acg.act.market.option.OptionGoodsManager;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public enum FollowStockCache {
    SINGLETON_INSTANCE;

    /**
     * This field has no initializer, so static initialization does not overwrite the map that the
     * constructor assigns while the constant is being created.
     */
    private static LinkedHashMap<Integer, FllowInfo> followInfos;

    FollowStockCache() {
        loadFromDb();
    }

    public static FollowStockCache getInstance() {
        return SINGLETON_INSTANCE;
    }

    private void loadFromDb() {
        followInfos = new LinkedHashMap<>();
        String ids = Util.getDBHelper().getString("g_key_15days_stockid", "");
        if (Util.isNotEmpty(ids)) {
            LinkedHashMap<Integer, FllowInfo> fs = JSON.parseObject(ids,
                    new TypeReference<LinkedHashMap<Integer, FllowInfo>>() {
                    });
            if (Util.isNotEmpty(fs)) {
                followInfos.putAll(fs);
            }

        }
    }

    public String getTopGoodsIds() {
        if (Util.isEmpty(followInfos)) {
            return "";
        }
        // Ids returned by OptionGoodsManager are removed from the in-memory map only. The removal
        // reaches storage the next time addFollowRecord saves.
        List<Integer> goods = OptionGoodsManager.getInstance().getAllGoodsIds();
        for (Integer goosd : goods) {
            followInfos.remove(goosd);
        }
        List<FllowInfo> data = new ArrayList<FllowInfo>();
        for (Map.Entry<Integer, FllowInfo> f : followInfos.entrySet()) {
            // An entry is kept only if it was followed within the last 15 days (15*24*60*60*1000 =
            // 1,296,000,000 ms) and has a count of at least 2.
            if (f == null || f.getValue().followTime < (DateUtils.getTimestampFixed() - 15 * 24 * 60 * 60 * 1000L) || f.getValue().count < 2) {
                continue;
            }
            data.add(f.getValue());
        }
        // Reversing first puts the newest entries first. The stable sort by descending count then
        // keeps that order among equal counts, so counts 3, 2, 3 stored oldest to newest come out
        // as newer 3, older 3, then 2.
        Collections.reverse(data);
        Collections.sort(data, (o1, o2) -> {
            if ((o1.count) > (o2.count)) {
                return -1;
            }
            if ((o1.count) < (o2.count)) {
                return 1;
            }
            return 0;
        });
        StringBuffer sb = new StringBuffer();
        int size = data.size();
        if (size >= 20)
            size = 20;
        for (int i = 0; i < size; i++) {
            if (i == (size - 1)) {
                sb.append(data.get(i).pickType);
            } else {
                sb.append(data.get(i).pickType).append(",");
            }
        }
        return sb.toString();
    }

    public void addFollowRecord(Goods goods) {

        if (goods == null || !DataUtils.isA(goods.exchange, goods.category)) {
            return;
        }
        int goodsId = goods.getGoodsId();

        // Removing the record and putting it back moves it to the end of the insertion order,
        // which marks it as the most recent.
        if (followInfos.containsKey(goodsId)) {
            FllowInfo fllowInfo = followInfos.get(goodsId);
            followInfos.remove(goodsId);
            fllowInfo.followTime = DateUtils.getTimestampFixed();
            fllowInfo.count += 1;
            followInfos.put(goodsId, fllowInfo);
        } else {
            followInfos.put(goodsId, new FllowInfo(goodsId, DateUtils.getTimestampFixed(), 1));
        }
        // Once the map passes 50 entries, the first entry is evicted; it is the least recently
        // followed one.
        if (followInfos.size() > 50) {
            followInfos.remove(followInfos.entrySet().iterator().next().getKey());
        }
        Util.getDBHelper().putString("g_key_15days_stockid", JSON.toJSONString(followInfos));
    }
}
