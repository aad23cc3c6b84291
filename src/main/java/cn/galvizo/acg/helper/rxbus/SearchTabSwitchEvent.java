package cn.galvizo.acg.helper.rxbus;

/** 搜索结果页切换 tab */
public class SearchTabSwitchEvent {
    public String pageType;

    /**
     * pageType is passed through unchecked and may be null.
     */
    public SearchTabSwitchEvent(String pageType) {
        this.pageType = pageType;
    }
}
