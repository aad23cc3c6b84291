/*
 * Payment states sent to listeners, each with a numeric code and display text.
 */
package app.pay;

/**
 * 交易状态
 */
public enum TradeStatus {
    FAIL(-1, "支付失败"),
    SUCCESS(0, "支付成功"),
    LOADING(1, "正在支付中"),
    UNKNOWN(2, "系统原因还在等待支付结果确认"),
    CANCEL(3, "支付取消");

    public int code;
    public String text;

    TradeStatus(int code, String text) {
        this.code = code;
        this.text = text;
    }
}
