/*
 * Response envelope whose detail is one MarketAnalyzeDto.
 */
package cn.galvizo.acg.data.protocol.webapi.home;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

/**
 * 首页-每日冲浪-市场分析模块
 */
public class MarketAnalyzeDtoReponse extends WebResponse {
    public MarketAnalyzeDto detail;
}
