package trade.sdk.core.base.common.util;

import android.content.Context;

/**
 * Window measures the H5 trade container's title bar lays itself out by.
 */
public final class FundExtraTab {

    private FundExtraTab() {
    }

    /** Height of the system status bar, 0 where the system names none. */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, hence the guard. The height is in
        // pixels.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
