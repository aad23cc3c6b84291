/*
 * Serializable record for one video: identity, source and play type, login fields, playback and
 * pause-ad URLs, and the timeline anchors.
 */
package cn.galvizo.video.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class VideoObj implements Serializable {


    public int id;
    public String liveId;
    public String videoName;
    public String videoUserName;
    public String videoPwd;
    public String videoNameCn;
    public String domain;
    public String userToken;
    public String loginName;
    public String loginPassword;
    public String playId;
    /**
     * Gson reads this list from the JSON key timestampJson, which is expected to hold an array of
     * VideoAnchor objects.
     */
    @SerializedName(value = "timestampJson" )
    public List<VideoAnchor> anchorList;

    public int videoSource;
    public String videoSourceCn;
    public int playType;
    public String playTypeCn;
    public String videoIdentity;
    public String createTime;
    public String updateTime;
    public String webUrl;
    public String detailsJumpUrl;
    public String pauseAdImgUrl;
    public String pauseAdDirUrl;
    public String playUrl;
    public String videoEmail;
    public String userId;
    public String screenshot;

    /**
     * Unannotated, so Gson matches the key isAdv; stays false when the key is absent.
     */
    public boolean isAdv;
    public int currentProgress;
}
