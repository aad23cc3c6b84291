package com.syvonix.lib.applet.client;

import android.util.Log;

/**
 * The mini-program container's log: each call writes one line to the Android log under the given tag.
 */
public final class FinAppTrace {

    private static final String TAG = "FinAppTrace";

    private FinAppTrace() {
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into the text "null", so logging never fails on it.
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    /**
     * Without a tag, the class's own tag is used.
     */
    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable tr) {
        // The message is the throwable's toString; Log adds its stack trace.
        Log.e(tag, String.valueOf(tr), tr);
    }

    /** A traced event: kept in the log at info level, apart from the debug lines. */
    public static void trace(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
