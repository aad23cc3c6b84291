/*
 * The chosen stocks for one trade date.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import java.util.List;

public class ChosenStockModel {


    public long tradeDate;
    public List<ChosenStockItem> stockList;

}
