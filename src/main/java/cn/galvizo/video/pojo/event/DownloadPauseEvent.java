/*
 * Event carrying the id of a video whose download was paused.
 */
package cn.galvizo.video.pojo.event;

//暂停下载事件
public class DownloadPauseEvent {

    public String videoId;
    public DownloadPauseEvent(String vodId){
        this.videoId = vodId;
    }

}
