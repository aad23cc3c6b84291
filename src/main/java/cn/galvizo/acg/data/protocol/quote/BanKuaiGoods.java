/*
 * Sector row with identity, price and money-flow fields; toGoods keeps only the identity fields.
 */
package cn.galvizo.acg.data.protocol.quote;

import cn.galvizo.acg.share.model.Goods;

import com.google.gson.annotations.SerializedName;

/**
 * 板块数据
 */
public class BanKuaiGoods {
    public int stock_code;
    public String stock_name;
    public String code_name;
    public int price;
    public int close;
    public int exchange;
    public int trade_session;
    public long category;
    public long big; // 大单流入净额
    public long big5;// 5日主力净流入
    public long amount;// 买盘成交金额
    public long amount4;// 卖盘成交金额
    /**
     * Maps the JSON key super, a Java keyword, onto super1.
     */
    @SerializedName("super")
    public long super1;// 超大单流入净额
    public long super5; // 5日超大单流入净额



    /**
     * Price, close and flow fields are not passed into the new Goods.
     */
    public Goods toGoods(){
        return new Goods(stock_code,stock_name,code_name,exchange,category);
    }

}
