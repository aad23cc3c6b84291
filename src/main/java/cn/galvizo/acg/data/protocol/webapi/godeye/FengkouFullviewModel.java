/*
 * One full-view snapshot for a date: two index figures and a list of blocks, each with a color
 * type, a count and the block as StockInfo.
 */
package cn.galvizo.acg.data.protocol.webapi.godeye;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;

import java.util.List;

public class FengkouFullviewModel {


    public long date;
    public int szPrice;
    public int szChange;
    public List<BlockInfoList> blockInfoList;

    public static class BlockInfoList{

        public int colorType;
        public int count;
        public StockInfo bk;

    }
}
