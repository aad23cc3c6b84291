package cn.galvizo.sky.libs.device;

import android.content.Context;

/**
 * dp and px conversion by the display density.
 */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dip2px(Context context, float dp) {
        // Rounds to the nearest pixel. At density 2.0, 10.3 dp gives 20.6, which becomes 21 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int px2dip(Context context, float px) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }
}
