/*
 * Event carrying a vod id and an int position for a download.
 */
package cn.galvizo.video.pojo.event;

public class DownloadPostionEvent {
    public String vodId;
    public int position;

    public DownloadPostionEvent(String id, int position) {
        this.vodId = id;
        this.position = position;
    }
}
