package com.galvizo.trade.utils;

import android.os.Handler;
import android.os.Looper;

/** Handler that runs what is posted to it on the main thread. */
public class MainHandler extends Handler {

    public MainHandler() {
        // Bound to the main looper, so it can be built on any thread and still run its posts on
        // the main thread.
        super(Looper.getMainLooper());
    }
}
