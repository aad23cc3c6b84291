/*
 * Response carrying one MaxRisedIndexEntity in detail, on top of WebResponse.
 */
package cn.galvizo.acg.data.protocol.webapi.suspension_analysis;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class MaxRisedResponse extends WebResponse {
    public MaxRisedIndexEntity detail;
}
