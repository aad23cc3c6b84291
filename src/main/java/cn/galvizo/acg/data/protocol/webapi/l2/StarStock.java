/*
 * One featured stock record with identity, reason, comment, detail link, update time and an
 * attached Goods.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.acg.share.model.Goods;

public class StarStock {
    public long updateTime;
    public int year;
    public String stockName;
    public String stockCode;
    public int stockId;
    public String reason;
    public String comment;
    public String detailUrl;
    public Goods goods;
}
