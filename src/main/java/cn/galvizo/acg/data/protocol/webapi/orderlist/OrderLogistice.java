package cn.galvizo.acg.data.protocol.webapi.orderlist;

/**
 * A single line item of an order. OrderInfo reads only the first one.
 */
public class OrderLogistice {
    /**
     * description : 300元将相和双花精星
     * activity_name : 10天好礼倒计时
     * quantity : 1
     * logistics_id : 2400
     * price : 1000
     */


    public String description;
    public String activityName;
    public int quantity;
    public int logisticsId;
    public double price;
}
