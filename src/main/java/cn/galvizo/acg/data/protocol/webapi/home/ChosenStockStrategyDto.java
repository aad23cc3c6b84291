/*
 * One daily recommendation strategy with its id, name and stock pools; each pool entry can supply
 * its stock name for display.
 */
package cn.galvizo.acg.data.protocol.webapi.home;

import cn.galvizo.acg.util.Util;

import java.util.List;

/**
 * 每日推荐，返回标的
 */
public class ChosenStockStrategyDto {
    public int strategyId;
    public String strategyName;

    public List<ChosenStockPoolDto> stockPoolList;

    public static class ChosenStockPoolDto {
        public String stockPoolName;
        public String stockName;

        /**
         * Returns "--" whenever Util.isNotEmpty rejects stockName.
         */
        public String getStockNameString(){
            return Util.isNotEmpty(stockName) ? stockName : "--";
        }
    }

}
