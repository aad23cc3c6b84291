package cn.galvizo.acg.data.protocol.webapi.learn;

/**
 * 大咖课堂直播历史记录model
 */

public class VideoBasicModel {

    // 视频唯一标识
    public String videoIdentity;
    // 视频ID
    public String videoId;
    // 视频封面
    public String coverImg;
    // 视频名称
    public String videoName;
    // 老师
    public String teacher;
    // 视频时长
    public long duration;
    // 开播时间
    public long startTime;
    // 当前观看进度
    public long currentProgress;

}
