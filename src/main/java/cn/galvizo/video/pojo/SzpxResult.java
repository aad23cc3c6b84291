/*
 * Response shape for a grouped video listing: Gson fills data from the JSON key list, each Group
 * holds one column's metadata and its Video entries in columnData, and adv carries one
 * advertisement entry. Video is also the element type used by JxspResult and LiveResult.
 */
package cn.galvizo.video.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SzpxResult {
    @SerializedName("list")
    public List<Group> data;
    public Adv adv;

    /**
     * Non-static inner class, so creating one needs an enclosing SzpxResult instance, unlike the
     * static Group and Video.
     */
    public class Adv {
        public String linkurl;
        public String comments;
        public String id;
    }

    public static class Group {
        public String columnName;
        public String columnNameDesc;
        public String columnType;
        public String iconUrl;
        public String listUrl;
        public List<Video> columnData;
    }

    public static class Video {
        public int pageview;
        public String guest;
        /**
         * 置顶
         */
        public static final int STAT_TOP = 1;

        public String videoTag;
        public String videoDocent;
        public String videoImg;
        public String createTime;

        public String videoIdentity;

        public String id;
        public String displayName;
        public String updateTime;
        public String videoDescription;
        public long videoEndTime;
        public long videoStartTime;
        public String category;
        public int videoType;
        public String videoTypeCn;
        /**
         * Plain int field; STAT_TOP above is static, so Gson neither reads nor writes that
         * constant.
         */
        public int isTop;
        public String videoDuration;
        public boolean recommend;
    }
}
