/*
 * Pairs one followed StockInfo with the tag entities shown beside it.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.data.protocol.webapi.suspension_analysis.StockTagEntity;

import java.util.List;

public class FollowStockViewModel {
    public StockInfo stock;
    public List<StockTagEntity> tags;
}
