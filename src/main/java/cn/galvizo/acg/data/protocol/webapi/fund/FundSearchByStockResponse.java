/*
 * Search response whose detail is a plain FundListItem list.
 */
package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * 搜索集合
 */
public class FundSearchByStockResponse extends WebResponse {
    public List<FundListItem> detail;

}
