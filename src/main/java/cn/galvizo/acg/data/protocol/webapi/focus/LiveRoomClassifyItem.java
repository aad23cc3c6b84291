/*
 * Groups a list of live rooms under one type string.
 */
package cn.galvizo.acg.data.protocol.webapi.focus;

import java.util.List;

public class LiveRoomClassifyItem {
    public String type;
    public List<LiveRoomListItem> liveRoomList;
}
