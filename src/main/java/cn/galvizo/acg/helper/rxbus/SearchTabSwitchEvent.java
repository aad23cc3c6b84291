package cn.galvizo.acg.helper.rxbus;

/** 搜索结果页切换 tab */
public class SearchTabSwitchEvent {
    public int pageType;

    public SearchTabSwitchEvent(int pageType) {
        this.pageType = pageType;
    }
}
