package cn.galvizo.acg.act.quote.web;

import cn.galvizo.acg.data.config.DynamicConfig;

/**
 * Web page for one stock whose title shows the name followed by the code in parentheses.
 */
public class QuoteLonghuAct extends QuoteWebSwitchableAct {
    @Override
    protected String getOpCode() {
        return "op_code_longhu_stock";
    }

    @Override
    protected String getSearchHint() {
        return "龙虎榜 - 搜索";
    }

    @Override
    protected String getPageTitle() {
        return state.currentGoods.get() == null ? "" : state.currentGoods.get().getName() + "  (" + state.currentGoods.get().getCode() + ")";
    }

    @Override
    protected String getUrl() {
        if (state.currentGoods.get() == null) {
            return "";
        }

        // The URL template is read from the dynamic config on each call. Any exception while
        // reading it or filling the "{stockid}" placeholder yields an empty URL.
        try {
            return DynamicConfig.getInstance().getConfigInfo().Links.longhuStock.replace("{stockid}", "" + state.currentGoods.get().getGoodsId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
