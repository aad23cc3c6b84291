package cn.galvizo.acg.act.quote.multiperiod.page;

import cn.galvizo.acg.share.model.Goods;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultiPeriodItem implements MultiItemEntity {

    public int period;

    public Goods goods;

    public MultiPeriodItem(Goods goods, int period) {
        this.period = period;
        this.goods = goods;
    }

    // period -1 is shown as the intraday chart, any other as a K line
    @Override
    public int getItemType() {
        // Type 0 selects the intraday layout in the adapter, type 1 the K line layout.
        return period == -1 ? 0 : 1;
    }
}
