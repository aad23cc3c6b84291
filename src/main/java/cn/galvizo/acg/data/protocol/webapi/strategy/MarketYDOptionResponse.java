/*
 * Web response whose detail is a list of MarketYDOptionInfo entries.
 */
package cn.galvizo.acg.data.protocol.webapi.strategy;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class MarketYDOptionResponse extends WebResponse {


    public List<MarketYDOptionInfo> detail;
}
