/*
 * Resolves view ids by passing ResourceLookup strings of the form R.id.<name>, one getter per id,
 * so callers get each id from a method rather than from a generated field.
 */
package com.galvizo.trade.common;

import android.content.Context;

/**
 * Each id is looked up by its string, and nothing in this class caches the result. Renaming an id
 * in a layout requires changing its literal here, because nothing checks the name at compile time.
 */
public final class TradeViewIds {
    public static int getLlTradeParent(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.ll_trade_parent"); }
    public static int getLlTitleParent(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.ll_title_parent"); }
    /**
     * These menubar_ getters cover the content, the two navigation ends and the scroll container;
     * more menubar_ ids follow further down.
     */
    public static int getMenubarContent(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.menubar_content"); }
    public static int getMenubarNavileft(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.menubar_navileft"); }
    public static int getMenubarNaviright(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.menubar_naviright"); }
    public static int getMenubarScroll(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.menubar_scroll"); }
    /**
     * The menuitem_ ids share one prefix and differ only by suffix: mark, title_icon and
     * title_str.
     */
    public static int getMenuitemMark(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.menuitem_mark"); }
    public static int getMenuitemTitleIcon(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.menuitem_title_icon"); }
    public static int getMenuitemTitleStr(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.menuitem_title_str"); }
    /**
     * The navi_ ids are looked up by their string names: the move-left and move-right buttons, the
     * switch button, the title and the layout.
     */
    public static int getNaviBtnMoveleft(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.navi_btn_moveleft"); }
    public static int getNaviBtnMoveright(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.navi_btn_moveright"); }
    public static int getNaviCtradeBtnSwitch(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.navi_ctrade_btn_switch"); }
    public static int getNaviTitle(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.navi_title"); }
    public static int getNaviCtradeLayout(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.navi_ctrade_layout"); }
    /**
     * Most names here are lower case, but this literal contains TopScroll with capitals, and it
     * must match the declared id exactly because resource names are case-sensitive.
     */
    public static int getSzHsvTopScroll(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.sz_hsv_TopScroll"); }
    public static int getSzHsvMiddlescroll(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.sz_hsv_middlescroll"); }
    public static int getSzLlAddmore(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.sz_ll_addmore"); }
    public static int getSzLlLeftlist(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.sz_ll_leftlist"); }
    public static int getSzLlMiddlelist(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.sz_ll_middlelist"); }
    public static int getSzLlOthertitles(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.sz_ll_othertitles"); }
    /**
     * rl_middle_titles, listview and the combo_dialog_ ids sit between the sz_ groups; the sz_
     * lookups resume at getSzLlRightlist.
     */
    public static int getRlMiddleTitles(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.rl_middle_titles"); }
    public static int getListview(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.listview"); }
    public static int getComboDialogBtn(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.combo_dialog_btn"); }
    public static int getComboDialogTitle(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.combo_dialog_title"); }
    public static int getSzLlRightlist(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.sz_ll_rightlist"); }
    public static int getSzPbProgressbar(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.sz_pb_progressbar"); }
    public static int getSzSvLeftscroll(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.sz_sv_leftscroll"); }
    public static int getSzSvMiddlescroll(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.sz_sv_middlescroll"); }
    public static int getSzSvRightscroll(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.sz_sv_rightscroll"); }
    public static int getSzTvAddmore(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.sz_tv_addmore"); }
    public static int getSzTvFirsttitle(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.sz_tv_firsttitle"); }
    public static int getSzTvLasttitle(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.sz_tv_lasttitle"); }
    /**
     * text1 and text2 go through the same R.id. prefix as every other id in this class.
     */
    public static int getText1(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.text1"); }
    public static int getText2(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.text2"); }
    /**
     * The item_ ids cover a text view plus bottom and right line views.
     */
    public static int getItemText(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.item_text"); }
    public static int getItemLineBottom(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.item_line_bottom"); }
    public static int getItemLineRight(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.item_line_right"); }
    /**
     * A second run of menubar_ ids follows, named home, zxg, trade, info, diagnosis, znxg and
     * system; getMenubarMarket comes after the title_ ids.
     */
    public static int getMenubarHome(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.menubar_home"); }
    public static int getMenubarZxg(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.menubar_zxg"); }
    public static int getMenubarTrade(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.menubar_trade"); }
    public static int getMenubarInfo(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.menubar_info"); }
    public static int getMenubarDiagnosis(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.menubar_diagnosis"); }
    public static int getMenubarZnxg(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.menubar_znxg"); }
    public static int getMenubarSystem(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.menubar_system"); }
    /**
     * frame_up_c1, the title_ ids and c_block use the same R.id. prefix scheme.
     */
    public static int getFrameUpC1(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.frame_up_c1"); }
    public static int getTitleLogo(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.title_logo"); }
    public static int getTitleExit(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.title_exit"); }
    public static int getTitleCxgp(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.title_cxgp"); }
    public static int getMenubarMarket(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.menubar_market"); }
    public static int getCBlock(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.c_block"); }
    public static int getWebviewProgress(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.webview_progress"); }
    /**
     * The method name's WeiboWebShow0 maps to the literal weiboweb_show0, which is all lower case.
     */
    public static int getWeiboWebShow0(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.id.weiboweb_show0"); }
}
