/*
 * Wraps one Goods as a list row entity with a single item type, and derives two values for
 * display: the chart type name for the current MultiStockCache data limit, and a category test on
 * the goods' field 1065.
 */
package cn.galvizo.acg.act.multistock.list;

import android.text.TextUtils;

import cn.galvizo.acg.act.multistock.MultiStockCache;
import cn.galvizo.acg.data.QuoteChartTypeName;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class GoodsItem implements MultiItemEntity {
    public Goods goods;

    public GoodsItem() {
    }

    public GoodsItem(Goods goods) {
        this.goods = goods;
    }

    @Override
    public int getItemType() {
        return 0;
    }

    /**
     * 获取当前图表类型名称
     */
    public String getTypeName() {
        return QuoteChartTypeName.typeName.get(MultiStockCache.getDataLimit(), "");
    }

    /**
     * 是否是特殊的品种属性的股票
     */
    public boolean isSpecialCategory() {
        String category = goods.getValue(1065);
        // A missing, empty or non-numeric value (for example "-3" or "1.5", both rejected by
        // isDigitsOnly) is never special; otherwise the parsed number must pass
        // DataUtils.isCategory for 2 or for 4.
        if (TextUtils.isEmpty(category) || !TextUtils.isDigitsOnly(category)) {
            return false;
        }
        long value = DataUtils.convertToLong(category);
        return DataUtils.isCategory(value, 2L) || DataUtils.isCategory(value, 4L);
    }
}
