package cn.galvizo.acg.data.protocol.webapi.fundpack;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;

/**
 * One fund row in a rebalance, from position to targetPosition.
 */
public class AdjustFundModel {
    public String fundStatus;
    public String seCode;
    public double position; // 是原持仓，不是调仓的变化
    public FundItemSimple fundInfo;
    public double targetPosition;

    public int assetsType; // 0 股票 1 债券 2 货币 3 QDII 4 黄金 5 美元 999 其它
}
