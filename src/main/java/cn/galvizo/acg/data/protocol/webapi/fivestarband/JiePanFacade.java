/*
 * Holds a live room's link, id, icon, notice and answer link, plus recent comments that each have
 * a long time and text content.
 */
package cn.galvizo.acg.data.protocol.webapi.fivestarband;

import java.util.List;

public class JiePanFacade {
    public String liveRoomLink;
    public int liveRoomId;
    public String liveRoomIcon;
    public String notice;
    public String liveRoomAnswerLink;

    public List<JiePanCommentItem> freshComments;

    public static class JiePanCommentItem {
        public long commentTime;
        public String content;
    }
}
