/*
 * Resolves layout ids for the trade screens by passing ResourceLookup a name string of the form
 * R.layout.<name>.
 */
package com.galvizo.trade.common;

import android.content.Context;

/**
 * Names are string literals, so a renamed layout must be renamed here too; the compiler cannot
 * check them, and nothing in this class caches the result.
 */
public final class TradeLayoutIds {
    public static int getWebviewPage(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.layout.ctrade_webview_page"); }
    public static int getView(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.layout.ctrade_view"); }
    /**
     * getView and getViewQstb look up two separate names, ctrade_view and ctrade_view_qstb.
     */
    public static int getViewQstb(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.layout.ctrade_view_qstb"); }
    public static int getScrolltable(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.layout.ctrade_scrolltable"); }
    public static int getComboDialog(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.layout.ctrade_combo_dialog"); }
    public static int getTiptable(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.layout.ctrade_tiptable"); }
    /**
     * getCustomtable and getEditCustomtable look up separate layouts; the second name adds an
     * edit_ part after ctrade_.
     */
    public static int getCustomtable(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.layout.ctrade_customtable"); }
    public static int getEditCustomtable(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.layout.ctrade_edit_customtable"); }
    /**
     * The two gallery-menu getters look up different names, one ending in _item and the other in
     * menubar.
     */
    public static int getGallerymenuItem(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.layout.ctrade_gallerymenu_item"); }
    public static int getGallerymenubar(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.layout.ctrade_gallerymenubar"); }
    public static int getNavititle(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.layout.ctrade_navititle"); }
    public static int getNettestItem(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.layout.ctrade_nettest_item"); }
    public static int getPadMenubar(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.layout.ctrade_pad_menubar"); }
    public static int getItemPopmenu(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.layout.ctrade_item_popmenu"); }
}
