/*
 * Maps numeric feed type ids to the Java Type used for each feed item's payload, so a caller can
 * choose the class to parse an item's model into by its id. The table is filled once in a static
 * block and only read afterwards. Ids 1–4, 7–9, 14 and 16 all share News.
 */
package cn.galvizo.acg.act.flowrecommend;

import android.util.SparseArray;

import cn.galvizo.acg.data.protocol.webapi.ad.AdvertisementsInfo;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.AskDongmi;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.FeedItem;
import cn.galvizo.acg.data.protocol.webapi.flowrecommend.Stock3Min;
import cn.galvizo.acg.data.protocol.webapi.info.News;
import cn.galvizo.acg.data.protocol.webapi.kankan.ContentItemModel;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;
import cn.galvizo.acg.data.protocol.webapi.strategy.ChosenStockItem;

import java.lang.reflect.Type;

public class FeedTypeMap {
    private static final SparseArray<Type> typeMap;

    static {
        typeMap = new SparseArray<>();
        typeMap.put(1, News.class);
        typeMap.put(2, News.class);
        typeMap.put(3, News.class);
        typeMap.put(7, News.class);
        typeMap.put(8, News.class);
        typeMap.put(14, News.class);
        typeMap.put(16, News.class);

        typeMap.put(9, News.class);
        typeMap.put(4, News.class);
        typeMap.put(5, FeedItem.FiveStarList.class);
        typeMap.put(6, ChosenStockItem.class);
        typeMap.put(10, DailyCourseInfo.class);
        typeMap.put(11, FeedItem.HKNorthList.class);
        typeMap.put(12, FeedItem.LonghuYouziList.class);
        typeMap.put(19, FeedItem.LonghuJigouList.class);
        // Id 13 is the type that FlowRecommendCache.getFeedItems drops when it rebuilds the feed
        // from cache.
        typeMap.put(13, AdvertisementsInfo.class);
        typeMap.put(15, Stock3Min.class);

        typeMap.put(17, ContentItemModel.class);
        typeMap.put(18, AskDongmi.class);
    }

    /**
     * Returns null for any id not registered above, such as 20, so callers must handle a missing
     * type.
     */
    public static Type getType(int typeId) {
        return typeMap.get(typeId, null);
    }
}
