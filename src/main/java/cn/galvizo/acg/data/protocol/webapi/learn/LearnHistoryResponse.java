/*
 * Web response whose detail is a list of video history models.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class LearnHistoryResponse extends WebResponse {
    public List<VideoHistoryModel> detail;
}
