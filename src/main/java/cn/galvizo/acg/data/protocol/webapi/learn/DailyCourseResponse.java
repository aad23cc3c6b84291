/*
 * Web response wrapper whose detail carries the daily course payload.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class DailyCourseResponse extends WebResponse {
    public DailyCourseRes detail;

}
