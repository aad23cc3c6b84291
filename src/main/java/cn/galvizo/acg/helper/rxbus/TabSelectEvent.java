package cn.galvizo.acg.helper.rxbus;

/** 首页 tab 的选中：tabIndex (亦作 status) 与是否选中 (亦作 enabled) */
public class TabSelectEvent {
    public int tabIndex;
    public int status;
    public boolean selected;
    public boolean enabled;

    /**
     * selected and enabled default to true.
     */
    public TabSelectEvent(int tabIndex) {
        this(tabIndex, true);
    }

    /**
     * status and enabled mirror tabIndex and selected only here. They are independent fields
     * afterwards.
     */
    public TabSelectEvent(int tabIndex, boolean selected) {
        this.tabIndex = tabIndex;
        this.status = tabIndex;
        this.selected = selected;
        this.enabled = selected;
    }
}
