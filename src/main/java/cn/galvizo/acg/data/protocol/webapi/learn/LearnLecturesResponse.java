/*
 * Web response whose detail is a list of lecturer models.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class LearnLecturesResponse extends WebResponse {
    public List<LearnLectureModel> detail;
}
