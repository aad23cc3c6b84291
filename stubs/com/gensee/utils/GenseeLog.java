// Stand-in for the Gensee live/VOD SDK (com.gensee, a vendor SDK that can not be had): GenseeLog, the SDK's log, handed on to android.util.Log.
package com.gensee.utils;

import android.util.Log;

public final class GenseeLog {

    private static final String TAG = "Gensee";

    private GenseeLog() {
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
