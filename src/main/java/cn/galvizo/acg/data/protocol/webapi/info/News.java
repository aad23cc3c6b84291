/*
 * Holds one news entry as plain bean state: text fields, image references, counters, video and
 * live fields, several integer and string lists, and a list of Tag pairs. Every field is private
 * and reached only through its getter and setter. These store and return references directly, so
 * lists passed in or out stay shared with the caller. NewsResponse groups these entries into its
 * banner, top and list collections.
 */
package cn.galvizo.acg.data.protocol.webapi.info;

import java.io.Serializable;
import java.util.List;

/**
 * Until a setter runs, object and list fields hold null and numeric fields hold zero, so readers
 * must expect nulls from every list getter.
 */
public class News implements Serializable {
    private String smallImage;
    private List<String> multiImage;
    private String fragment;
    private String source;
    private String categoryName;
    /**
     * Plain int with no range check, so any value the setter receives is kept as is.
     */
    private int rate;
    /**
     * The identifier is a String here, unlike the long id of Article, so compare values with
     * equals rather than ==.
     */
    private String id;
    private String title;
    private String subTitle;
    /**
     * Primitive long, so an absent value reads as 0 and never as null.
     */
    private long publishTime;
    private int viewCount;
    private int commentCount;
    private String videoSourceId;
    private long videoDuration;
    private String liveParams;
    private String liveSrc;
    private String url;
    private String summary;
    /**
     * securities, blocks and template are integer lists, while securityCodes and securityNames are
     * string lists. Nothing here keeps their lengths in step with each other.
     */
    private List<Integer> securities;
    private List<Integer> blocks;
    private String largeImage;
    private List<String> securityCodes;
    private List<String> securityNames;
    private List<Integer> template;
    /**
     * Integer type code with no constants defined in this class; it is zero until set.
     */
    private int type;
    private List<Tag> tags;

    /**
     * Static nested class, so a Tag can be created without a News instance; it pairs display text
     * with an integer style code.
     */
    public static class Tag {
        private String text;
        private int style;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public int getStyle() {
            return style;
        }

        public void setStyle(int style) {
            this.style = style;
        }
    }

    /**
     * The accessors follow the getX/setX bean pattern with no validation, so null and empty values
     * pass through unchanged.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<Integer> getBlocks() {
        return blocks;
    }

    public void setBlocks(List<Integer> blocks) {
        this.blocks = blocks;
    }

    public String getLargeImage() {
        return largeImage;
    }

    public void setLargeImage(String largeImage) {
        this.largeImage = largeImage;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this News.
     */
    public List<Tag> getTags() {
        return tags;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list show up
     * here.
     */
    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public List<String> getSecurityCodes() {
        return securityCodes;
    }

    public void setSecurityCodes(List<String> securityCodes) {
        this.securityCodes = securityCodes;
    }

    public List<String> getSecurityNames() {
        return securityNames;
    }

    public void setSecurityNames(List<String> securityNames) {
        this.securityNames = securityNames;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public List<Integer> getSecurities() {
        return securities;
    }

    public void setSecurities(List<Integer> securities) {
        this.securities = securities;
    }

    public String getSmallImage() {
        return smallImage;
    }

    public void setSmallImage(String smallImage) {
        this.smallImage = smallImage;
    }

    /**
     * Like every list getter here, this hands out the live field, not a snapshot.
     */
    public List<String> getMultiImage() {
        return multiImage;
    }

    public void setMultiImage(List<String> multiImage) {
        this.multiImage = multiImage;
    }

    public String getFragment() {
        return fragment;
    }

    public void setFragment(String fragment) {
        this.fragment = fragment;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }

    /**
     * May return null, since no default is assigned to id.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    /**
     * Returns 0 when no time was set; no unit or conversion is applied here.
     */
    public long getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(long publishTime) {
        this.publishTime = publishTime;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public String getVideoSourceId() {
        return videoSourceId;
    }

    public void setVideoSourceId(String videoSourceId) {
        this.videoSourceId = videoSourceId;
    }

    /**
     * videoDuration is also a primitive long, so 0 stands for both an unset value and a zero
     * length.
     */
    public long getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public String getLiveParams() {
        return liveParams;
    }

    public void setLiveParams(String liveParams) {
        this.liveParams = liveParams;
    }

    public String getLiveSrc() {
        return liveSrc;
    }

    public void setLiveSrc(String liveSrc) {
        this.liveSrc = liveSrc;
    }

    public List<Integer> getTemplate() {
        return template;
    }

    /**
     * Same reference-sharing rule as setTags: the list is stored, not copied.
     */
    public void setTemplate(List<Integer> template) {
        this.template = template;
    }
}
