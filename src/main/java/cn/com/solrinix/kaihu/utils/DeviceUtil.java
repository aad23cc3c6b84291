/*
 * Reads device model, OS release and SDK level from Build, and fetches the device ID from
 * TelephonyManager into a static cache.
 */
package cn.com.solrinix.kaihu.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

public class DeviceUtil {
    private static String IMEI = null;

    /**
     * 获取设备型号
     *
     * @return
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统版本号
     *
     * @return
     */
    public static String getOsReleaseVersion() {
        return Build.VERSION.RELEASE;
    }
    public static int getOsVersionSdk() {
        return Build.VERSION.SDK_INT;
    }
    /**
     * Returns the cached ID when non-empty. A null or empty result is not kept, so the lookup runs
     * again next call, and an exception returns the previous value.
     */
    public static String getImei(Context context) {
        if(!TextUtils.isEmpty(IMEI)) {
            return IMEI;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            IMEI = tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return IMEI;
    }
}
