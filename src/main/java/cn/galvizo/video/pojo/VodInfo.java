/*
 * Flattens a VodObject from the imported SDK into public fields and pairs it with the app's
 * VideoObj for the same video.
 */
package cn.galvizo.video.pojo;

import com.gensee.entity.VodObject;

public class VodInfo {
    /**
     * Each getter is read once here, so later changes to obj do not reach this copy; videoObj is
     * kept by reference.
     */
    public VodInfo(VodObject obj, VideoObj videoObj){
        this.vodId = obj.getVodId();
        this.duration = obj.getDuration();
        this.storage = obj.getStorage();
        this.startTime = obj.getStartTime();
        this.endTime = obj.getEndTime();
        this.scheduleInfo = obj.getScheduleInfo();
        this.speakerInfo = obj.getSpeakerInfo();
        this.vodSubject = obj.getVodSubject();
        this.videoObj = videoObj;
    }

    //点播ID
    public String vodId ;

    //点播时长
    public long duration ;

    //点播的存储大小
    public long storage ;

    //点播的起始时间
    public long startTime ;

    //点播的结束时间
    public long endTime ;

    //点播日程信息
    public String scheduleInfo ;

    //点播嘉宾信息
    public String speakerInfo ;

    //点播主题
    public String vodSubject ;

    /**
     * Stored as passed, so it is null if the caller passed null.
     */
    public VideoObj videoObj;
}
