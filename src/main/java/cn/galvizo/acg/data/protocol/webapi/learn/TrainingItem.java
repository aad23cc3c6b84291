/*
 * One trading-camp training record, holding the stock, prices in ten-thousandths and a status,
 * plus observable fields for data binding. updateObData reads goods and pushes a formatted price
 * and a return rate into the two ObservableFields, so bound views show new values only after it
 * runs. It and the latest-price getters dereference goods, so goods must be set first.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import androidx.databinding.ObservableField;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;

public class TrainingItem {
    /**
     * For the type field, TYPE_ING means the return rate is computed live from goods; any other
     * type formats the server's totalRate.
     */
    public static final int TYPE_ING = 0;
    public static final int TYPE_SUCCESS = 1;
    public static final int TYPE_FAIL = 2;

    public int trainingId;
    public int status;
    public int type;
    public int stockId;
    public long selectDateTime;
    public long selectPrice;
    public int selectTradeDate;
    public int sellTradeDate;
    //停损(万分比)
    public long stopRate;
    // 目标
    public int targetRate;
    public int totalRate;
    public int planDays;
    public int days;
    public long planEndDate;
    public long factEndDate;
    public long totalCost;
    public String reason;

    public Goods goods;

    public StockInfo stockInfo;

    public ObservableField<String> returnRateOb = new ObservableField<>("");
    public ObservableField<String> cloPriceOb = new ObservableField<>("");

    public double getLatestPrice() {
        return (double) getLatestPrice10000() / 10000;
    }

    /**
     * Reads goods value 6 as a string and converts it to a long; an empty value or a failed
     * conversion gives 0.
     */
    public long getLatestPrice10000() {
        String latest = goods.getValue(6);
        if (Util.isEmpty(latest)) {
            return 0;
        }
        try {
            return DataUtils.convertToLong(latest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public double getCost() {
        return (double) selectPrice / 10000;
    }


    // 买入价位 * （1+设定涨幅）

    public double getTargetPrice() {

        // For example, selectPrice 100000 and targetRate 1000 give 100000 * 1.1 / 10000 = 11.0.
        return ((double) selectPrice * (1 + (double) targetRate / 10000)) / 10000;
    }

    public String getReturnRate() {
        if (type != TYPE_ING) {
            return DataUtils.formatZDF(totalRate);
        } else {
            // Returns -- when goods value 6 is empty, when selectPrice is 0 (which also avoids
            // dividing by zero) or when there is no selection trade date.
            if (Util.isEmpty(goods.getValue(6)) || selectPrice == 0 || selectTradeDate == 0) {
                // 当前的金额是0
                return "--";
            }

            try {
                double unit = 1;
                // Dividing by the double unit turns the long difference into a double before the
                // second division, so the ratio is not truncated to 0. For example, 110000 against
                // 100000 gives 10.0 before formatting.
                double rate = ((getLatestPrice10000() - selectPrice) / unit / selectPrice) * 100;
                return DataUtils.formatDecimal(rate, "0.0#") + "%";
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return "--";
    }

    public void updateObData() {

        cloPriceOb.set(DataUtils.formatPrice(goods, 6));

        returnRateOb.set(getReturnRate());

    }

    public String getSellBtnText() {

        // Statuses 10000 to 10003 share the pre-placed order label, and any unlisted status gives
        // an empty label.
        switch (status) {
            case 0:
                // 委托售出
                return "委托中";
            case 2:
            case 3:
                // 卖出
                return "卖出";
            case 10000:
                // 预买
            case 10001:
                // 预买
            case 10002:
                // 预买
            case 10003:
                // 预买
                return "预埋单";
            default:
                return "";
        }

    }

    /**
     * 能否卖出
     *
     * @return
     */
    public boolean canSell() {

        // Only statuses 2 and 3 allow selling, the same statuses that getSellBtnText labels 卖出.
        return status == 2 || status == 3;

    }

}
