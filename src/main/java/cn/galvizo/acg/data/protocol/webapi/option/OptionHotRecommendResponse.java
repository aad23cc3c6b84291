/*
 * Web response whose detail carries a subtitle string and a list of top StockInfo entries.
 */
package cn.galvizo.acg.data.protocol.webapi.option;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class OptionHotRecommendResponse extends WebResponse {

    public HotRecommendInfo detail;

    public static class HotRecommendInfo {
        public String subTitle;
        public List<StockInfo> topStockList;
    }

}
