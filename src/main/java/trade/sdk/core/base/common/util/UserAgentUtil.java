package trade.sdk.core.base.common.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * User agent of the H5 trade container: the platform's own, with the container and the app's
 * version appended, so the broker pages know they run inside it.
 */
public final class UserAgentUtil {

    private UserAgentUtil() {
    }

    public static String buildUserAgent(Context context, String userAgent) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A null agent or version becomes empty, so "A" with version "v" gives "A TIFA/v", and
        // null with null gives " TIFA/".
        return (userAgent == null ? "" : userAgent) + " TIFA/" + (version == null ? "" : version);
    }
}
