/*
 * Describes one live room: strategy ids, title, picture, texts, heat degree, link, latest content
 * with its time, an int needRmb, room id and tags.
 */
package cn.galvizo.acg.data.protocol.webapi.focus;

import java.util.List;

public class LiveRoomListItem {
    public int strategyId;
    public int clientStrategyId;
    public String title;
    public String liveRoomPic;
    public String remark;
    public String summary;
    public int heatDegree;
    public String liveRoomUrl;
    public String freshContent;
    public long freshContentTime;
    public int needRmb;
    public int liveRoomId;
    public List<String> tags;
}
