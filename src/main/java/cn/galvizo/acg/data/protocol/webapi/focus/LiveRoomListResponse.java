/*
 * Wraps a web response whose detail is a flat list of live rooms.
 */
package cn.galvizo.acg.data.protocol.webapi.focus;

import cn.galvizo.acg.data.protocol.webapi.WebResponse;

import java.util.List;

public class LiveRoomListResponse extends WebResponse {
    public List<LiveRoomListItem> detail;
}
