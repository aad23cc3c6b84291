/*
 * Process-wide LRU cache of Goods by id, so callers share one Goods instance per id and updates
 * merge into it.
 */
package cn.galvizo.acg.helper;

import androidx.collection.LruCache;

import cn.galvizo.acg.share.model.Goods;

public class GoodsCache {

    /**
     * The capacity of 100 counts entries; beyond that, the least recently used entry is evicted.
     */
    public static LruCache<Integer, Goods> goodsLruCache = new LruCache<>(100);

    /**
     * 根据 gid 获取指定商品信息，不存在时新建对应商品
     */
    public static Goods getGoods(int gid) {
        Goods goods = goodsLruCache.get(gid);
        if (null == goods) {
            goods = new Goods(gid);
            goodsLruCache.put(gid, goods);
        }
        return goods;
    }

    /**
     * 缓存对应gid的 Goods
     */
    public static void cacheGoods(Goods goods) {
        // An existing entry is updated in place through setData, so holders of that instance see
        // the new values.
        Goods cacheGoods = goodsLruCache.get(goods.getGoodsId());
        if (null == cacheGoods) {
            //就是没有，直接存起来
            goodsLruCache.put(goods.getGoodsId(), goods);
        } else {
            //合并属性
            cacheGoods.setData(goods);
        }
    }
}
