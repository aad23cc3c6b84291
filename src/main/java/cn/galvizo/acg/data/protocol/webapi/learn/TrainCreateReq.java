/*
 * Request body for creating a trading-camp training: moduleId sits beside a dto holding market,
 * stock, selection time, price, rates, plan days, reason and user. The prices and rates in Args
 * are in ten-thousandths and are stored as int, whereas the matching fields of
 * ExcellentTrainingItem are long.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

/**
 * 交易训练营 新建 请求包
 */
public class TrainCreateReq {
    public Args dto;
    public int moduleId;

    public static class Args {

        /**
         * 市场
         */
        public int market;
        /**
         * 股票ID
         */
        public int stockId;
        /**
         * 选入时间
         */
        public long selectDateTime;
        /**
         * 选入价格 （万分制）
         */
        public int selectPrice;
        /**
         * 目标涨幅（万分制）
         */
        public int targetRate;
        /**
         * 止损幅度（万分制）
         */
        public int stopRate;
        /**
         * 计划天数 到期时间
         */
        public int planDays;

        /**
         * 看好理由
         */
        public String reason;

        /**
         * userId
         */
        public int userId;

    }
}
