/*
 * Response whose detail carries a single RestrictData object.
 */
package cn.galvizo.acg.data.protocol.webapi.cmfb;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class RestrictResponse extends WebResponse {
    public RestrictData detail;
}
