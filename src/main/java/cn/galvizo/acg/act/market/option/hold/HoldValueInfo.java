/*
 * Holds two sets of holding figures, a primary one and an Other one, and turns them into display
 * text and colors. Index 0 picks the primary fields and any other index picks the Other fields.
 * Whenever the picked cost price is zero or negative, every formatter returns "--" and both color
 * methods return the theme's t value, so nothing is shown without a cost.
 */
package cn.galvizo.acg.act.market.option.hold;

import cn.galvizo.acg.util.ColorUtils;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.ThemeUtil;

public class HoldValueInfo {
    public long lastPrice;
    public long change;
    public int changeRate;

    /**
     * Boxed so it can be null, which formatChangeRatePct shows as "--".
     */
    public Integer changeRatePct;

    public long value;
    public long costPrice;   // 成本

    public long lastPriceOther;
    public int changeRateOther;
    public long valueOther;
    public long costPriceOther;   // 成本
    public Integer changeRatePctOther;

    /**
     * Missing means a cost of zero or below; for index 1 with costPriceOther at 0, this returns
     * true.
     */
    private boolean isCostMissing(int index) {
        long costPriceValue;

        if (index == 0) {
            costPriceValue = costPrice;
        } else {
            costPriceValue = costPriceOther;
        }

        return costPriceValue <= 0;
    }

    public int getPriceColor(int index) {
        if (isCostMissing(index)) {
            return ThemeUtil.getTheme().t;
        }

        long lastPriceValue;

        if (index == 0) {
            lastPriceValue = lastPrice;
        } else {
            lastPriceValue = lastPriceOther;
        }

        // The color comes from ColorUtils.getColorByZD applied to the last price itself.
        return ColorUtils.getColorByZD(ThemeUtil.getTheme(), lastPriceValue);
    }

    public String formatCost(int index) {
        long costPriceValue;

        if (index == 0) {
            costPriceValue = costPrice;
        } else {
            costPriceValue = costPriceOther;
        }

        // Checks the cost directly, so the cost text shows "--" under the same rule as the other
        // formatters.
        if (costPriceValue <= 0) {
            return "--";
        }

        return DataUtils.formatPrice(costPriceValue, -1, -1);
    }

    public String formatPrice(int index) {
        if (isCostMissing(index)) {
            return "--";
        }

        long lastPriceValue;

        if (index == 0) {
            lastPriceValue = lastPrice;
        } else {
            lastPriceValue = lastPriceOther;
        }

        return DataUtils.formatPrice(lastPriceValue, -1, -1);
    }

    public String formatChangeRate(int index) {
        if (isCostMissing(index)) {
            return "--";
        }


        Integer changeRateValue;

        if (index == 0) {
            changeRateValue = changeRate;
        } else {
            changeRateValue = changeRateOther;
        }

        if (null == changeRateValue) {
            return "--";
        }

        // The rate is formatted through DataUtils.formatZDF, the same as the percentage.
        return DataUtils.formatZDF(changeRateValue);
    }

    public String formatValue(int index) {
        if (isCostMissing(index)) {
            return "--";
        }

        long valueValue;

        if (index == 0) {
            valueValue = value;
        } else {
            valueValue = valueOther;
        }

        return DataUtils.formatPrice(valueValue, -1, -1);
    }

    public String formatChangeRatePct(int index) {
        if (isCostMissing(index)) {
            return "--";
        }


        Integer changeRatePctValue;

        if (index == 0) {
            changeRatePctValue = changeRatePct;
        } else {
            changeRatePctValue = changeRatePctOther;
        }

        if (null == changeRatePctValue) {
            return "--";
        }

        return DataUtils.formatZDF(changeRatePctValue);
    }

    public int getValueColor(int index) {
        if (isCostMissing(index)) {
            return ThemeUtil.getTheme().t;
        }

        long valueValue;

        if (index == 0) {
            valueValue = value;
        } else {
            valueValue = valueOther;
        }

        // The value color follows the same rule as the price color, applied to value or
        // valueOther.
        return ColorUtils.getColorByZD(ThemeUtil.getTheme(), valueValue);
    }
}
