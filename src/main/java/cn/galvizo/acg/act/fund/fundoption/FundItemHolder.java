package cn.galvizo.acg.act.fund.fundoption;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;

/**
 * One fund of the fund option list (item_fixedheader_fund_option_listview2).
 */
public class FundItemHolder {
    /**
     * updateSort reads this back to rebuild the table in the current order.
     */
    public FundListItem data;

    public FundItemHolder(FundListItem data) {
        this.data = data;
    }
}
