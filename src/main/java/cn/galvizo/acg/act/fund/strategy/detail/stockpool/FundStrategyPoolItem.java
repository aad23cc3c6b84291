package cn.galvizo.acg.act.fund.strategy.detail.stockpool;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;

/**
 * One fund row of a fund list (the similar-fund list of act_fund_similar).
 */
public class FundStrategyPoolItem {
    private final FundListItem fund;

    /**
     * Wraps one fund as a list row; the fund cannot be replaced afterwards.
     */
    public FundStrategyPoolItem(FundListItem fund) {
        this.fund = fund;
    }

    public FundListItem getFund() {
        return fund;
    }
}
