/*
 * Stock row with item type 1; it holds the stock as a Goods along with per-stock fields copied
 * from the server's stock entry, such as ztTime, bs and reason.
 */
package cn.galvizo.acg.act.market.l2.rt_sus_analyze;

import cn.galvizo.acg.share.model.Goods;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RTSuspensionStockItem implements MultiItemEntity, RTSuspensionGoodsItem {

    public Goods goods;

    public long ztTime;

    public int bs;

    public boolean isKb;

    public boolean isYzb;

    public String reason;

    @Override
    public Goods getGoods() {
        return goods;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
