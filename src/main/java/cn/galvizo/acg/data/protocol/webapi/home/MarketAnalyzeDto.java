/*
 * Home-page market analysis. The four scores default to -1, which means absent, and the getters
 * turn them into display text, with "--" when a score is absent.
 */
package cn.galvizo.acg.data.protocol.webapi.home;

import cn.galvizo.acg.util.Util;

/**
 * 首页-每日冲浪-市场分析模块
 */
public class MarketAnalyzeDto {
    public int buy = -1;// 短线,返回时-1按无来判断
    public int sell = -1; // 短线
    public int cw = -1; // 长线,返回时-1按无来判断
    public int cwJztz = -1; // 长线

    public String getBuyStr() {
        return buy >= 0 ? String.valueOf(buy) : "--";
    }

    public String getSellStr() {
        return sell >= 0 ? String.valueOf(sell) : "--";
    }

    /**
     * Negative values give "--". Otherwise the value is divided by 1000, rounded and suffixed with
     * "分"; for example, 12500 becomes 12.5, which rounds to 13. getCWJztzStr works the same way.
     */
    public String getCWStr() {
        return cw < 0 ? "--" : Math.round(1f * cw / 1000) + "分";
    }

    public String getCWJztzStr() {
        return cwJztz < 0 ? "--" : Math.round(1f * cwJztz / 1000) + "分";
    }

    public String xxm; // 信息名
    public String dxcl; // 短线策略
    public String zqcl; // 中期策略
    public String zhcl; // 中宏策略
    public String scjg; // 市场结构
    public String jztzTip1; // 价值投资建议1
    public String jztzTip2; // 价值投资建议2

    /**
     * True only when zhcl has text and both dxcl and zqcl are empty.
     */
    public boolean isShowZHCL() {
        return Util.isNotEmpty(zhcl) && Util.isEmpty(dxcl) && Util.isEmpty(zqcl);
    }
}
