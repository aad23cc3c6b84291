/*
 * Row model for one stock in a pool list, with observable stock data, the time it was selected, a
 * comment and an observable expanded flag that bound views follow.
 */
package cn.galvizo.acg.act.fivestarband.home;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DateUtils;

public class PoolStockItem {
    /**
     * Observable, so refreshGoods can call notifyChange after quote fields are updated in place.
     */
    public ObservableField<Goods> goods;
    public long selectTime;
    public String comment;
    public ObservableBoolean expanded;

    /**
     * Defaults let an empty placeholder row be bound before any data is set.
     */
    public PoolStockItem() {
        goods = new ObservableField<>();
        comment = "";
        expanded = new ObservableBoolean(false);
    }

    /**
     * The format chosen depends only on whether DateUtils.isThisYear holds for selectTime.
     */
    public String formatSelectTime() {
        if (DateUtils.isThisYear(selectTime)) {
            return DateUtils.formatInfoDate(selectTime, DateUtils.mFormatDayM_D);
        } else {
            return DateUtils.formatInfoDate(selectTime, DateUtils.mFormatDayY2_M_D);
        }
    }
}
