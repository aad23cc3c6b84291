/*
 * Wraps a web response whose detail is a list of tag models.
 */
package cn.galvizo.acg.data.protocol.webapi.fivestar;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FiveStarTagListResponse extends WebResponse {
    public List<FiveStarTagModel> detail;
}
