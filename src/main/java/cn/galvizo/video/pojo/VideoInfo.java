/*
 * Response envelope with status codes, an update time, success and exception flags, and a list of
 * VideoObj entries.
 */
package cn.galvizo.video.pojo;

import java.util.List;

public class VideoInfo {

    public int status;
    public int status_code;
    public String update_time;
    public boolean is_exception;
    public boolean is_success;
    public List<VideoObj> data;


}
