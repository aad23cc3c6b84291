/*
 * Holds one compose-screen draft as public fields: text parts, link, grid images, scheduled time,
 * reward and schedule switches, target ids and video fields. notEmpty decides whether the draft
 * has user content, and toJsonString serializes the public fields with fastjson.
 */
package cn.galvizo.acg.act.kankan.publish;

import cn.galvizo.acg.util.Util;

import com.alibaba.fastjson.JSON;

public class DraftModel {
    public int lecturerId;
    public String title , summay , content , linkUrl , gridImgs;
    public long yuyueTimestamp;
    /**
     * isDashangSelect starts true for drafts made with the no-argument constructor, which matches
     * the dashangSelected default in KankanPublishViewModel.initData.
     */
    public boolean isYuyueSelect , isDashangSelect=true;
    public String selectTargetIds;
    public String videoUriPath;
    public String videoCover;
    public String videoCoverDefault;
    public String videoImgId;

    public DraftModel() {
    }

    /**是否有内容*/
    public boolean notEmpty(){
        // Only the text, link, grid-image and video-path fields count as content, so a draft that
        // changes only the switches, scheduled time, targets or cover fields is still empty.
        return Util.isNotEmpty(title) || Util.isNotEmpty(summay) || Util.isNotEmpty(content) || Util.isNotEmpty(linkUrl) || Util.isNotEmpty(gridImgs) || Util.isNotEmpty(videoUriPath);
    }
    public String toJsonString(){
        return JSON.toJSONString(this);
    }

   /**
    * Copies each argument into its field unchanged, with no null or empty checks, so
    * isDashangSelect takes the passed value rather than the default true.
    */
   public DraftModel(int lecturerId, String title, String summay, String content, String linkUrl, String gridImgs, long yuyueTimestamp, boolean isYuyueSelect, boolean isDashangSelect, String selectTargetIds, String videoUriPath, String videoCover, String videoCoverDefault, String videoImgId) {
       super();
       this.lecturerId = lecturerId;
       this.title = title;
       this.summay = summay;
       this.content = content;
       this.linkUrl = linkUrl;
       this.gridImgs = gridImgs;
       this.yuyueTimestamp = yuyueTimestamp;
       this.isYuyueSelect = isYuyueSelect;
       this.isDashangSelect = isDashangSelect;
       this.selectTargetIds = selectTargetIds;
       this.videoUriPath = videoUriPath;
       this.videoCover = videoCover;
       this.videoCoverDefault = videoCoverDefault;
       this.videoImgId = videoImgId;
   }
}
