/*
 * Valuation page for one stock: the title prefixes the current goods name, and the URL fills the
 * "{stockid}" placeholder with its goods id. Both are empty when no goods is selected.
 */
package cn.galvizo.acg.act.quote.web;

import cn.galvizo.acg.data.RequestUrl;

public class QuoteGuzhidaiAct extends QuoteWebSwitchableAct {
    @Override
    protected String getPageTitle() {
        return state.currentGoods.get() == null ? "" : "估值 - " + state.currentGoods.get().getName();
    }

    @Override
    protected String getUrl() {
        return state.currentGoods.get() == null ? "" : RequestUrl.GUZHIDAI.replace("{stockid}", "" + state.currentGoods.get().getGoodsId());
    }

    @Override
    protected String getOpCode() {
        return "op_code_guzhidai";
    }

    @Override
    protected String getSearchHint() {
        return "估值带 - 搜索";
    }
}
