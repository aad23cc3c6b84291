/*
 * Resolves drawable ids for the trade screens by name through ThemeManager; each getter returns
 * whatever id that lookup gives for its fixed name.
 */
package com.galvizo.trade.common;

import android.content.Context;

import app.config.xml.ThemeManager;

/**
 * Every getter passes a literal name starting with ctrade_, and nothing in this class caches the
 * result, so each call repeats the lookup. Because the names are strings, renaming a drawable
 * means changing its literal here, and the compiler does not check them.
 */
public final class TradeDrawableIds {
    public static int getTitlebarBackground(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_titlebar_background"); }
    public static int getBgPopmenu(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_bg_popmenu"); }
    /**
     * getCheckbox and getCheckboxYuan differ only by the _yuan suffix on the name they look up.
     */
    public static int getCheckbox(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_checkbox"); }
    public static int getCheckboxYuan(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_checkbox_yuan"); }
    /**
     * The three border getters differ only in the colour word that ends the name they look up.
     */
    public static int getBgBorderRed(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_bg_border_red"); }
    public static int getBgBorderWhite(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_bg_border_white"); }
    public static int getBgBorderGray(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_bg_border_gray"); }
    /**
     * Looks up ctrade_titlebar, a different name from ctrade_titlebar_background, which
     * getTitlebarBackground uses.
     */
    public static int getTitlebar(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_titlebar"); }
    public static int getListArrowRight(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_list_arrow_right"); }
    public static int getListArrowDown(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_list_arrow_down"); }
    public static int getListDivider(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_list_divider"); }
    public static int getSelectorListviewItem(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_selector_listview_item"); }
    public static int getTableHeaderBg(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_table_header_bg"); }
    public static int getShape3(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_shape3"); }
    /**
     * The three page-indicator getters share the ctrade_page_indicator stem; getPageIndicator
     * looks up the bare stem.
     */
    public static int getPageIndicatorFocused(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_page_indicator_focused"); }
    public static int getPageIndicator(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_page_indicator"); }
    public static int getPageIndicatorTransparent(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_page_indicator_transparent"); }
    public static int getGridBgLeft(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_grid_bg_left"); }
    public static int getBgPopupwin(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_bg_popupwin"); }
    public static int getIconInputError(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_icon_input_error"); }
    public static int getBtnDropdown(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_btn_dropdown"); }
    public static int getBtnRedstyle(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_btn_redstyle"); }
    public static int getPopupError(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_popup_error"); }
    /**
     * Looks up the same name as getBtnDropdown, so both getters return the same id.
     */
    public static int getBtnDropdownAlt(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_btn_dropdown"); }
    public static int getBgRoundWhite(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_bg_round_white"); }
    public static int getBgEdit(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_bg_edit"); }
    public static int getEditHalf(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_edit_half"); }
    public static int getShape8(Context ctx) { return ThemeManager.getDrawableId(ctx, "ctrade_shape8"); }
}
