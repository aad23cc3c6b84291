/*
 * Response envelope whose detail lists the day's ChosenStockStrategyDto strategies.
 */
package cn.galvizo.acg.data.protocol.webapi.home;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * 荐股模块：每日推荐，返回标的
 */
public class ChosenStockStrategyDtoReponse extends WebResponse {

    public List<ChosenStockStrategyDto> detail;
}
