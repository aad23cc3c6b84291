/*
 * Adds no fields, so only WebResponse's inherited fields are parsed.
 */
package cn.galvizo.acg.video.pojo;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

public class VideoSaveCheckPointResp extends WebResponse {
}
