/*
 * Web response whose detail field carries a list of VideoObj play entries.
 */
package cn.galvizo.acg.video.pojo;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;
import cn.galvizo.video.pojo.VideoObj;

import java.util.List;

public class VideoPlayInfo extends WebResponse {

    public List<VideoObj> detail;
}
