// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): GenseeConfig, the SDK's global look settings.
package com.gensee.common;

import android.content.Context;

public final class GenseeConfig {

    private static int tipDrawable;

    private GenseeConfig() {
    }

    public static void initDrawable(Context context, int drawableRes) {
        tipDrawable = drawableRes;
    }

    public static int getTipDrawable() {
        return tipDrawable;
    }
}
