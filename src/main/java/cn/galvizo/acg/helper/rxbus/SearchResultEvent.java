package cn.galvizo.acg.helper.rxbus;

import cn.galvizo.acg.share.model.Goods;

/** 搜索页的结果，source 为发起搜索的页面类名 */
public class SearchResultEvent {
    private final String source;
    private final Goods result;

    public SearchResultEvent(String source, Goods result) {
        this.source = source;
        this.result = result;
    }

    public String getSource() {
        return source;
    }

    public Goods getResult() {
        return result;
    }
}
