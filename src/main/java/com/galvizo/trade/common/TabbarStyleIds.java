/*
 * Resolves the tab-bar subtitle style attribute id by name at run time.
 */
package com.galvizo.trade.common;

import android.content.Context;

public final class TabbarStyleIds {
    public static int getTabbarSubtitleStyle(Context ctx) { return ResourceLookup.getResourceId(ctx, "R.attr.ctrade_Tabbar_subtitle_style"); }
}
