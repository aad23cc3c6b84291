/*
 * Web response whose detail carries one JiBenMianModel.
 */
package cn.galvizo.acg.data.protocol.webapi.megatrends;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

/**
 * 基本面model
 */

public class JbmdsResponse extends WebResponse {
    public JiBenMianModel detail;
}
