// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can't be had): VodObject, a recorded video's details.
package com.gensee.entity;

public class VodObject {
    private String vodId;
    private String vodSubject;
    private long duration;
    private long startTime;
    private long endTime;
    private String scheduleInfo;
    private String speakerInfo;
    private long storage;

    public String getVodId() { return vodId; }
    public String getVodSubject() { return vodSubject; }
    public long getDuration() { return duration; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
    public String getScheduleInfo() { return scheduleInfo; }
    public String getSpeakerInfo() { return speakerInfo; }
    public long getStorage() { return storage; }
}
