/*
 * Holds one order as parsed from the server and turns its raw fields into display text. The first
 * logistics entry supplies the product name and description, and total and createTime become
 * labelled amount and date strings. payStatus drives the status label, whether a pay button shows
 * and its caption. getCountDownTime measures what is left of a 24-hour window counted from
 * createTime.
 */
package cn.galvizo.acg.data.protocol.webapi.orderlist;

import cn.galvizo.acg.util.DateUtils;
import cn.galvizo.acg.util.Util;

import java.util.List;

/**
 * @annotation 全部订单返回
 */
public class OrderInfo {

    /**
     * Codes stored in payStatus. In getPayStatusStr, codes 2 and 4 both read as refund complete,
     * and codes 6 and 7 both read as trade success.
     */
    public static final int PAY_STATUS_TO_PAY = 0;//待付款
    public static final int PAY_STATUS_PAY_SUCC_NO_TEST = 1;//支付完成，需要风测
    public static final int PAY_STATUS_RETURN_ORDER_FINISH_0 = 2;//退单完成
    public static final int PAY_STATUS_RETURNING_ORDER = 3;//退单中
    public static final int PAY_STATUS_RETURN_ORDER_FINISH = 4;//退单完成
    public static final int PAY_STATUS_TO_ORDER_CLOSE = 5;//交易关闭
    public static final int PAY_STATUS_PAY_SUCC_TESTED_RETURN = 6;//交易成功，可申请退款
    public static final int PAY_STATUS_PAY_SUCC = 7;//交易成功
    public static final int PAY_STATUS_OPENING = 8;//交易成功，开通中

    public String returnOrderUrl;
    public String cashierUrl;
    public List<OrderLogistice> orderLogistice;
    public long createTime;
    public String jobNumber;
    public int payMethodId;
    /**
     * One of the PAY_STATUS_* codes; any other value gives empty status and button text.
     */
    public int payStatus;
    public String orderNumber;
    public double total;
    public long payTime;
    public String riskTestUrl;

    /**
     * 获得产品名称
     *
     * @return
     */
    public String getActivityName() {
        // Only the first logistics entry is read; when Util.isNotEmpty rejects the list, the
        // result falls back to an empty string.
        if (Util.isNotEmpty(orderLogistice)) {
            return orderLogistice.get(0).activityName;
        }
        return "";

    }

    /**
     * 产品描述
     *
     * @return
     */
    public String getDescription() {
        if (Util.isNotEmpty(orderLogistice)) {
            return orderLogistice.get(0).description;
        }
        return "";

    }

    /**
     * 获得支付金额
     *
     * @return
     */
    public String getAmount() {
        // The double is appended as Java prints it, so 12.5 gives ¥12.5 and 10 gives ¥10.0, with
        // no fixed decimals.
        return "实付款：¥" + total;

    }

    /**
     * 获得交易时间 yyyy-MM-dd HH:mm
     *
     * @return
     */
    public String getCreateDate() {
        return "订购日期：" + DateUtils.formatInfoDate(createTime, DateUtils.mFormatDayY_M_D_HH_mm);

    }

    /**
     * 获得支付状态
     *
     * @return
     */
    public String getPayStatusStr() {
        // Stays empty for codes outside 0 to 8, since the switch has no default.
        String payState = "";

        switch (payStatus) {

            case PAY_STATUS_TO_PAY:
                payState = "等待买家付款";
                break;
            case PAY_STATUS_PAY_SUCC_NO_TEST:
                payState = "交易成功，需风测";
                break;
            case PAY_STATUS_RETURN_ORDER_FINISH_0:
                payState = "退款成功";
                break;
            case PAY_STATUS_RETURNING_ORDER:
                payState = "退款中";
                break;
            case PAY_STATUS_RETURN_ORDER_FINISH:
                payState = "退款成功";
                break;
            case PAY_STATUS_TO_ORDER_CLOSE:
                payState = "交易关闭";
                break;
            case PAY_STATUS_PAY_SUCC_TESTED_RETURN:
                payState = "交易成功";
                break;
            case PAY_STATUS_PAY_SUCC:
                payState = "交易成功";
                break;
            case PAY_STATUS_OPENING:
                payState = "交易成功，开通中";
                break;
        }

        return payState;

    }

    /**
     * 是否显示支付按钮
     *
     * @return
     */
    public boolean isShowPayStatusBtn() {
        // True exactly for codes 0, 1 and 6, the only codes getPayStatusBtnStr gives a caption, so
        // a shown button never has empty text.
        return payStatus == PAY_STATUS_TO_PAY || payStatus == PAY_STATUS_PAY_SUCC_NO_TEST || payStatus == PAY_STATUS_PAY_SUCC_TESTED_RETURN;

    }

    /**
     * 支付按钮的状态文字
     *
     * @return
     */
    public String getPayStatusBtnStr() {
        // Captions are pay now for 0, risk test for 1 and apply for refund for 6; any other code
        // leaves the empty string.
        String payStatusBtn = "";

        switch (payStatus) {

            case PAY_STATUS_TO_PAY:
                payStatusBtn = "去付款";
                break;
            case PAY_STATUS_PAY_SUCC_NO_TEST:
                payStatusBtn = "立即风测";
                break;
            case PAY_STATUS_PAY_SUCC_TESTED_RETURN:
                payStatusBtn = "申请退款";
                break;
        }
        return payStatusBtn;
    }

    /**
     * 获得倒计时
     *
     * @return
     */
    public long getCountDownTime() {
        // The 86,400,000 ms span fits in int before the long subtraction. An order created one
        // hour before DateUtils.getTimestampFixed() gives 86,400,000 − 3,600,000 = 82,800,000, and
        // after a full day the result turns negative.
        return (1000 * 60 * 60 * 24) - (DateUtils.getTimestampFixed() - createTime);

    }
}
