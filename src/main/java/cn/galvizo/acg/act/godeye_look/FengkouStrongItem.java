/*
 * One row of the hot-spot timeline. Item type 1 is a date header carrying the index price and
 * change; type 0 is a block row holding one to three sector entries. FengkouViewModel builds these
 * rows, and setChange keeps changeSign in step with change.
 */
package cn.galvizo.acg.act.godeye_look;

import cn.galvizo.acg.share.model.Goods;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class FengkouStrongItem implements MultiItemEntity {
    private int itemType = 0;          //0:普通, 1:日期坐标
    public long date;               //日期
    public int price;               //今日大盘指数
    public boolean isFirst;         //是否第一天
    private int change;              //今日涨幅
    private int changeSign = 1;     //今日涨幅标志位，1:正， -1:负

    public int getChangeSign() {
        return changeSign;
    }

    // 第一个板块
    public GoodsEntry firstBlock;

    // 第二个板块（可能为空）
    public GoodsEntry secondBlock;

    // 第三个板块（可能为空）
    public GoodsEntry thirdBlock;

    public int getChange() {

        return change;
    }

    //设置今日涨幅
    public void setChange(int change) {
        // The sign is derived from the value: setChange(-35) gives -1, and 0 or 120 gives 1.
        this.change = change;
        if (change < 0) {
            this.changeSign = -1;
        } else {
            this.changeSign = 1;
        }
    }

    public void setItemType(int type) {
        itemType = type;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * The goods and colorType copied from one block in the response; runs of colorType 1 entries
     * are what get merged into a single row.
     */
    public static class GoodsEntry {
        public Goods goods;
        public int colorType = 0;
    }
}
