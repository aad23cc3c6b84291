/*
 * Wraps a web response whose detail is a plain, unpaged list of report entries.
 */
package cn.galvizo.acg.data.protocol.webapi.fivestar;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class FiveStarTodayYbResponse extends WebResponse {
    public List<ReportIndexModel> detail;
}
