/*
 * One trading department's buy and sale amounts, identified by its name.
 */
package cn.galvizo.acg.data.protocol.webapi.kstory;

public class LongHuSaleDepModel {
    public double buyAmount;
    public double saleAmount;
    public String saleDepName;
}
