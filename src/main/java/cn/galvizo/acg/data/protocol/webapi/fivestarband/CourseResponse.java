/*
 * Wraps a web response whose detail is a list of daily course entries from the learn package.
 */
package cn.galvizo.acg.data.protocol.webapi.fivestarband;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.acg.data.protocol.webapi.learn.DailyCourseInfo;

import java.util.List;

public class CourseResponse extends WebResponse {
    public List<DailyCourseInfo> detail;
}
