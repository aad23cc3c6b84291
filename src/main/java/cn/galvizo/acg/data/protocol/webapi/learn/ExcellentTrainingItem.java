/*
 * One trading-camp training entry as sent by the server, with stock, model, price and rate fields,
 * plus helpers that turn them into display text. Prices and rates are in ten-thousandths, so the
 * helpers divide by 10000 before formatting them as percentages.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.data.protocol.webapi.StockInfo;
import cn.galvizo.acg.share.model.Goods;

/**
 * 交易训练营 - 训练  一个 item
 */
public class ExcellentTrainingItem {

    /**
     * 股票ID
     */
    public int stockId;
    /**
     * 模型ID
     */
    public int moduleId;
    /**
     * 模型名称
     */
    public String moduleName;
    /**
     * 选入价格 （万分制）
     */
    public long selectPrice;
    /**
     * 目标涨幅（万分制）
     */
    public long targetRate;
    /**
     * 止损幅度（万分制）
     */
    public long stopRate;
    /**
     * 计划天数 到期时间
     */
    public int planDays;
    /**
     * 模型类型
     */
    public int type;
    public String YszzRate;
    public String JlrzzRate;
    /**
     * 市盈率
     */
    public String sylTtm;
    /**
     * 持仓多少天
     */
    public int days;
    /**
     * 看好理由
     */
    public String reason;

    /**
     * 选入时间
     */
    public long selectDateTime;

    /**
     * 卖出时间
     */
    public long saleDateTime;

    /**
     * 最大收益
     */
    public long maxProfit;

    /**
     * 最大亏损
     */
    public long maxLoss;

    public Goods goods;

    public StockInfo stockInfo;

    public String getDaysText() {

        return days + "天";

    }


    /**
     * Divides by 10000 and formats to two decimals with a percent sign; for example, 1234 gives
     * 0.12%.
     */
    public String getMaxProfitText() {

        return String.format("%.2f%%", ((float)maxProfit) / 10000);

    }

    public String getPlanDaysText() {

        return planDays + "天";

    }


    /**
     * A loss of zero shows 无; otherwise the value gets a leading slash, so 500 gives /0.05%.
     */
    public String getMaxLossText() {

        if (maxLoss == 0)
            return "无";

        return String.format("/%.2f%%", ((float)maxLoss) / 10000);

    }


    /**
     * Wraps the percentage in parentheses; for example, 1500 gives (0.15%).
     */
    public String getTargetText() {

        return String.format("(%.2f%%)", ((float)targetRate) / 10000);

    }

}
