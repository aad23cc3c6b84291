package cn.com.solrinix.kaihu.utils;

import android.os.Build;

/**
 * Facts about the phone the module runs on.
 */
public class SystemUtil {

    /** The phone's model name, e.g. "Lenovo A788t". */
    public static String getSystemModel() {
        // The device build's model text, which may contain spaces.
        return Build.MODEL;
    }
}
