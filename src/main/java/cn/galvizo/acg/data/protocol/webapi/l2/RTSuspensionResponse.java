/*
 * Web response carrying one MaxRisedIndexEntity as its detail.
 */
package cn.galvizo.acg.data.protocol.webapi.l2;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class RTSuspensionResponse extends WebResponse {
    public MaxRisedIndexEntity detail;
}
