/*
 * Web response for a GeGu list: Detail carries flush and end flags, a trading date and GeGuItem
 * rows that join a Goods and a StockInfo with tag strings and a net amount.
 */
package cn.galvizo.acg.data.protocol.webapi.longhubang;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.acg.share.model.Goods;

import java.util.List;

public class GeGuListResponse extends WebResponse {

    public Detail detail;

    public static class Detail {

        public boolean flush;
        public boolean end;
        public List<GeGuItem> tabTypeList;
        public int numberTop;
        // 交易日
        public long tradeDate;
    }

    public static class GeGuItem {

        public Goods goods;
        public StockInfo stockInfo;
        public List<String> yybTag;
        public String hot;
        //后面显示的表示净额的
        public long netSum;
        public String tag;
        // 二板标签
        public String twoLinkPlateTag;

    }

}
