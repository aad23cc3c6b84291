package cn.galvizo.acg.act.market.financial;

import cn.galvizo.acg.act.quote.xt.cursor.CursorModel;

/**
 * What the fund chart pages take from the page that hosts them (FundBSPage.setHost): the cross-cursor model their
 * K-line shares with the host's other charts.
 */
public class FundHostPage {
    /**
     * Final and created with the host, so every chart under one host shares this model.
     */
    public final CursorModel crossProvider = new CursorModel();
}
