/*
 * Wraps a web response whose detail is a list of pool stock entries.
 */
package cn.galvizo.acg.data.protocol.webapi.fivestarband;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class ExceptionNoticeResponse extends WebResponse {
    public List<PoolStockInfo> detail;
}
