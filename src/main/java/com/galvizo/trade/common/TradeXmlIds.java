package com.galvizo.trade.common;

import android.content.Context;

/**
 * XML resource ids resolved by name at runtime.
 */
public final class TradeXmlIds {
    public static int getThemeXml(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.xml.theme"); }

    /**
     * The three by-name methods build the same lookup string, so they return the same id for the
     * same name.
     */
    public static int getXmlByName(Context ctx, String name) { return ResourceLookup.getResourceId(ctx, "R.xml." + name); }
    public static int getXmlByNameAlt(Context ctx, String name) { return ResourceLookup.getResourceId(ctx, "R.xml." + name); }
    public static int getXmlByNameAlt2(Context ctx, String name) { return ResourceLookup.getResourceId(ctx, "R.xml." + name); }
}
