/*
 * Mutable holder for type, code, category, decimal count and volume.
 */
package cn.galvizo.acg.act.quote;

public class GoodsInfo{
    public int type;

    public String code;
    public int category;
    public int decimals;

    public long volume;
}
