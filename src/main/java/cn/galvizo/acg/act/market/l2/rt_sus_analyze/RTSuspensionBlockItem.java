/*
 * Block row with item type 2; it carries the block as a Goods so taps can open it, plus its reason
 * text and stock count.
 */
package cn.galvizo.acg.act.market.l2.rt_sus_analyze;

import cn.galvizo.acg.share.model.Goods;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class RTSuspensionBlockItem implements MultiItemEntity, RTSuspensionGoodsItem {

    public Goods goods;

    public String reason;

    public int stockCount;

    @Override
    public Goods getGoods() {
        return goods;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
