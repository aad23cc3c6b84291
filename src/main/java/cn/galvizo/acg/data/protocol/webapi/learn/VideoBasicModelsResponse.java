/*
 * Web response whose detail field carries a list of VideoBasicModel records.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

/**
 * 视频信息工具记录返回类
 */

public class VideoBasicModelsResponse extends WebResponse {
    public List<VideoBasicModel> detail;
}
