package cn.galvizo.acg.helper.rxbus;

/** 支付结果 (交易状态) */
public class PayResultEvent {
    public Object status;

    public PayResultEvent(Object status) {
        this.status = status;
    }
}
