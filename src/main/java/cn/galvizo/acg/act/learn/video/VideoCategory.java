package cn.galvizo.acg.act.learn.video;

/**
 * A video category tag; a sub tag also names the tag it belongs to. Tags are told apart by their
 * codes.
 */
public class VideoCategory {
    public String tagCode;
    public String name;
    public String parentTagCode;
    public String parentName;

    /**
     * A top-level tag: parentTagCode and parentName stay null.
     */
    public VideoCategory(String tagCode, String name) {
        this.tagCode = tagCode;
        this.name = name;
    }

    public VideoCategory(String tagCode, String name, String parentTagCode, String parentName) {
        this(tagCode, name);
        this.parentTagCode = parentTagCode;
        this.parentName = parentName;
    }
}
