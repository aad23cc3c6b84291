/*
 * Stock description from the server that createGoods turns into a local Goods, kept in localGoods
 * and published through goodsOb.
 */
package cn.galvizo.acg.data.protocol.webapi;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.helper.GoodsCache;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.GoodsUtil;

import java.util.List;

public class StockInfo {
    public String name;
    public String code;
    public int exchange; // 0 = 深 1 = 沪 28 = 港
    public int id;
    public long category;
    public int station;
    public List<Long> times; //交易时间段，为0时无时间段，第一个假如是施功日期的个数

    public Goods localGoods;
    public ObservableField<Goods> goodsOb = new ObservableField<>();

    /**
     * Each call reassigns localGoods; non-HK ids first take cached data from GoodsCache, and only
     * then is goodsOb set, so observers get the merged object.
     */
    public Goods createGoods() {
        localGoods = GoodsUtil.parseStockInfo(this);
        if (!DataUtils.isHK(localGoods.getGoodsId())) {
            //不是港股则采用资讯Data更新
            localGoods.setData(GoodsCache.getGoods(localGoods.getGoodsId()));
        }
        goodsOb.set(localGoods);
        return localGoods;
    }
}
