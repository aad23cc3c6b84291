/*
 * Event carrying the id of a video whose download started.
 */
package cn.galvizo.video.pojo.event;

//开始下载事件
public class DownloadStartEvent {
    public String videoId ;
    public DownloadStartEvent(String vodId){
        this.videoId = vodId;
    }

}
