package trade.util;

import android.os.Build;

/**
 * Device facts the H5 trade container's JS bridge decides by.
 */
public final class DeviceInfo2 {

    private DeviceInfo2() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }
}
