/*
 * Wraps a web response whose detail is a list of live room groups.
 */
package cn.galvizo.acg.data.protocol.webapi.focus;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class LiveRoomClassifyResponse extends WebResponse {
    public List<LiveRoomClassifyItem> detail;
}
