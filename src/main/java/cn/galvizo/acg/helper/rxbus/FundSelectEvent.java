package cn.galvizo.acg.helper.rxbus;

import cn.galvizo.acg.data.protocol.webapi.fund.FundItemSimple;

/** 选中了基金 */
public class FundSelectEvent {
    private final FundItemSimple fund;

    /**
     * Final and without a setter, so the event always points at this fund.
     */
    public FundSelectEvent(FundItemSimple fund) {
        this.fund = fund;
    }

    public FundItemSimple getFund() {
        return fund;
    }
}
