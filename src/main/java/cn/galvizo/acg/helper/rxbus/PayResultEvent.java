package cn.galvizo.acg.helper.rxbus;

import app.pay.TradeStatus;

/** 支付结果 (交易状态) */
public class PayResultEvent {
    public TradeStatus status;

    /**
     * status is stored as given, null included.
     */
    public PayResultEvent(TradeStatus status) {
        this.status = status;
    }
}
