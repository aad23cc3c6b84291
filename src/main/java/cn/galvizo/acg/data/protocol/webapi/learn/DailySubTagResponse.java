/*
 * Web response whose detail is the list of daily sub-tag entries.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class DailySubTagResponse extends WebResponse {
    public List<DailySubTagInfo> detail;
}
