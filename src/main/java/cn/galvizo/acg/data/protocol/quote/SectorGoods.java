/*
 * Pairs a sector's goods with a second, extended goods entry.
 */
package cn.galvizo.acg.data.protocol.quote;

import cn.galvizo.acg.share.model.Goods;

/**
 * 板块数据
 */
public class SectorGoods {
    public Goods goods;
    public Goods extendGoods;
}
