/*
 * Web response whose detail carries one DaShiModel.
 */
package cn.galvizo.acg.data.protocol.webapi.megatrends;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

/**
 * 大势判断model
 */

public class DaShiJudgeResponse extends WebResponse {
    public DaShiModel detail;
}
