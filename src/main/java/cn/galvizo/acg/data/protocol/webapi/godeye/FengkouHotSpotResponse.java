/*
 * A web response whose detail field carries a list of FengkouHotSpotModel snapshots.
 */
package cn.galvizo.acg.data.protocol.webapi.godeye;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FengkouHotSpotResponse extends WebResponse {
    public List<FengkouHotSpotModel> detail;
}
