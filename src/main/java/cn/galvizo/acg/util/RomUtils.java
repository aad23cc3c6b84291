package cn.galvizo.acg.util;

import android.os.Build;

/**
 * 手机厂商 ROM 的判断。
 */
public class RomUtils {

    public static boolean isHuawei() {
        // Honor devices count too, matched by brand rather than by manufacturer.
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.BRAND);
    }
}
