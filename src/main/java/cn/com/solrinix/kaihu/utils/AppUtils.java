package cn.com.solrinix.kaihu.utils;

import android.content.pm.PackageManager;

/**
 * The host app's package name and version, read through the module's context (Utils).
 */
public final class AppUtils {

    private AppUtils() {
    }

    public static String getAppPackageName() {
        // Throws IllegalStateException until Utils.init has run.
        return Utils.getContext().getPackageName();
    }

    /** The version name, or "" when the package manager does not know it. */
    public static String getAppVersionName() {
        try {
            String name = Utils.getContext().getPackageManager()
                    .getPackageInfo(getAppPackageName(), 0).versionName;
            // versionName may be null in the package info, so it is turned into "".
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
