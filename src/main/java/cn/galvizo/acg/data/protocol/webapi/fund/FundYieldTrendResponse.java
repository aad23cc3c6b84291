package cn.galvizo.acg.data.protocol.webapi.fund;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * A fund's accumulated yield over a period beside its category's average and the CSI 300 (Fund/Financing/FundYieldTrend),
 * day by day, in millionths as the manager's achievement chart has them.
 */
public class FundYieldTrendResponse extends WebResponse {
    /**
     * Null until assigned; each entry is one day of the period.
     */
    public List<FundManagerYieldAchievement> detail;
}
