/*
 * Event carrying the id of a video whose download finished.
 */
package cn.galvizo.video.pojo.event;

//下载完成
public class DownloadFinishEvent {
    public DownloadFinishEvent(String vodId){
        this.videoId = vodId;
    }

    public String videoId;
}
