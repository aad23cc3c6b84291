/*
 * Web response whose detail payload is a list of QuickAttackViewModel items.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class StockSelQuickAttackResponse extends WebResponse {
    public List<QuickAttackViewModel> detail;
}
