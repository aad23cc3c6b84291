package cn.galvizo.acg.helper.rxbus;

/** 内容变动后刷新：contentId (亦作 name) 为被删的内容，refreshAll (亦作 refresh、selected) 为整页刷新 */
public class RefreshEvent {
    public String contentId;
    public String name;
    public boolean refreshAll;
    public boolean refresh;
    public boolean selected;

    /**
     * Each alias is filled from the same argument only here. They are separate fields, so a later
     * write to one is not mirrored to the others.
     */
    public RefreshEvent(String contentId, boolean refreshAll) {
        this.contentId = contentId;
        this.name = contentId;
        this.refreshAll = refreshAll;
        this.refresh = refreshAll;
        this.selected = refreshAll;
    }
}
