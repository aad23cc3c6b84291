/*
 * Plain data holder for one block: its goods, type and sort position, plus ranked member stocks
 * that each carry their own goods.
 */
package cn.galvizo.acg.act.market.l2.windgap;

import cn.galvizo.acg.share.model.Goods;

import java.util.List;

public class WindgapBlock {
    public String blockName;
    public int blockType;
    public int sortOrder;
    public Goods goods;

    public List<WindgapBlockStock> stocks;


    public static class WindgapBlockStock {
        public Goods goods;
        public int rank;
    }
}
