/*
 * Holds the bonus and share-transfer analysis: two rank values plus a list of key/value text
 * packs.
 */
package cn.galvizo.acg.data.protocol.webapi.kstory;

import java.util.List;

/**
 * 送转预案分析
 */

public class BonusStockModel {
    public int latentBonusProbRank;  // 潜在分配方案的概率排名
    public int latentGiveStockProbRank;  // 潜在的送转比例排名
    public List<BonusStockModelItem> packs;

    /**
     * One key/value pair of text; either string is null unless set.
     */
    public static class BonusStockModelItem {
        public String key;
        public String value;
    }
}
