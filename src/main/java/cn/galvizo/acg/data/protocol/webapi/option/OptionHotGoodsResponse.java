/*
 * A web response whose detail field lists NiceStock entries. Each entry wraps a StockInfo in its
 * own detail field alongside a tag string, so reading a stock takes two detail hops.
 */
package cn.galvizo.acg.data.protocol.webapi.option;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class OptionHotGoodsResponse extends WebResponse {
    public List<NiceStock> detail;

    public static class NiceStock {
        public StockInfo detail;
        public String tagValue;
    }
}
