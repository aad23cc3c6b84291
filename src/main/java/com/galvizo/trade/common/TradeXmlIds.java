/*
 * Resolves XML resource ids by name; getXmlByName prepends R.xml. to any name, just as getThemeXml
 * does for theme.
 */
package com.galvizo.trade.common;

import android.content.Context;

public final class TradeXmlIds {
    public static int getThemeXml(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.xml.theme"); }

    public static int getXmlByName(Context ctx, String name) { return ResourceLookup.getResourceId(ctx, "R.xml." + name); }
}
