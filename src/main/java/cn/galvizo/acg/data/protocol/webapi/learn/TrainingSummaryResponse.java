package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * 获取每日模拟记录简报
 */
public class TrainingSummaryResponse extends WebResponse {

    /**
     * 当日战绩
     */
    public TrainingSummary detail;

    /**
     * Day's training summary; all rates and counts are ints as sent by the server, and history may
     * be null.
     */
    public static class TrainingSummary {

        /**
         * 已结束 短期止盈信号 胜率
         */
        public int wins;

        /**
         * 已结束 短期止盈信号 总数量
         */
        public int total;

        /**
         * 短期止盈信号 胜率
         */
        public int winRate;

        /**
         * 已结束 品基指数 上涨幅度
         */
        public int pjzdzf;

        /**
         * 模拟次数
         */
        public int hc;

        /**
         * 已结束 近期止盈(包含下跌) 胜率
         */
        public int targetOnRate;

        /**
         * 已结束 止盈 数量（不包含下跌）
         */
        public int targetOn;

        /**
         * 历史记录
         */
        public List<TrainingItem> history;
    }
}
