/*
 * Response whose detail field holds one TradeDownloadInfo, extending WebResponse.
 */
package cn.galvizo.acg.data.protocol.webapi.trade;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class TradeDownloadInfoResponse extends WebResponse {
    public TradeDownloadInfo detail;
}
