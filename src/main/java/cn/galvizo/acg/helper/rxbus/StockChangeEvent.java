package cn.galvizo.acg.helper.rxbus;

import cn.galvizo.acg.share.model.Goods;

/** 搜索选中了标的：source 为发起的页面或操作码 (亦作 pageName、opCode)，goods 亦作 stock */
public class StockChangeEvent {
    public String source;
    public String pageName;
    public String opCode;
    public int type;
    public Goods goods;
    public Goods stock;

    /**
     * source fills pageName and opCode, and goods fills stock, only at construction. A later write
     * to one field is not mirrored.
     */
    public StockChangeEvent(String source, int type, Goods goods) {
        this.source = source;
        this.pageName = source;
        this.opCode = source;
        this.type = type;
        this.goods = goods;
        this.stock = goods;
    }
}
