/*
 * Gates android.util.Log so that every message is dropped unless debug logging has been turned on
 * through setIsDebug, which starts off false. Null messages are replaced by empty strings before
 * logging. The overloads without a tag log under DEBUG_TAG.
 */
package com.melrelix.authentication.utils;

import android.util.Log;

public class HBECLog {

    /**
     * Static and process-wide, so a single setIsDebug call switches logging for every caller.
     */
    private static boolean isDebug = false;
    private static final String DEBUG_TAG = "HBFundTransaction";

    public static void setIsDebug(boolean isDebug) {
        HBECLog.isDebug = isDebug;
    }

    public static void d(String tag, String msg) {
        if (isDebug) {
            if (msg == null) {
                msg = "";
            }
            Log.d(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug) {
            if (msg == null) {
                msg = "";
            }
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug) {
            if (msg == null) {
                msg = "";
            }
            Log.e(tag, msg);
        }
    }

    public static void e(String msg) {
        if (isDebug) {
            if (msg == null) {
                msg = "";
            }
            Log.e(DEBUG_TAG, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug) {
            if (msg == null) {
                msg = "";
            }
            Log.i(tag, msg);
        }
    }

    public static void i(String msg) {
        if (isDebug) {
            if (msg == null) {
                msg = "";
            }
            Log.i(DEBUG_TAG, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (isDebug) {
            if (msg == null) {
                msg = "";
            }
            Log.v(tag, msg);
        }
    }

}
