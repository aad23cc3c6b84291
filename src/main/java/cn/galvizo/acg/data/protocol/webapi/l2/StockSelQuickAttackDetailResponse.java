/*
 * Web response carrying one QuickAttackViewModel as its detail.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class StockSelQuickAttackDetailResponse extends WebResponse {
    public QuickAttackViewModel detail;
}
