/*
 * One live-room entry: name, cover image, caption, playback link, room id, popularity,
 * modification time and tag text.
 */
package cn.galvizo.acg.data.protocol.webapi;

public class LiveDetail {
    public String liveRoomName;
    //视频图片
    public String liveAvatar;
    //视频大概标题
    public String content;
    //视频播放地址
    public String url;
    //房间ID
    public int roomId;
    //直播间人气值
    public int hot;
    //最后修改时间
    public long lastModifyTime;

    public String tagNameStr;

}
