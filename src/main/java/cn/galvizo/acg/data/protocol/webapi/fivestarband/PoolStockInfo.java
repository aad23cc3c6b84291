/*
 * Pairs a stock with a comment and the long selectTime it was picked, and formats that time for
 * display.
 */
package cn.galvizo.acg.data.protocol.webapi.fivestarband;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.util.DateUtils;

public class PoolStockInfo {
    public StockInfo stock;
    public long selectTime;
    public String comment;

    /**
     * Uses DateUtils.mFormatDayM_D when isThisYear is true for selectTime and mFormatDayY2_M_D
     * otherwise, formatting both through formatInfoDate.
     */
    public String getDisplayDate() {
        if (DateUtils.isThisYear(selectTime))
            return DateUtils.formatInfoDate(selectTime, DateUtils.mFormatDayM_D);
        else
            return DateUtils.formatInfoDate(selectTime, DateUtils.mFormatDayY2_M_D);
    }
}
