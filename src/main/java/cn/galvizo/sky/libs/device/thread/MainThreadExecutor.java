package cn.galvizo.sky.libs.device.thread;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts tasks to the main thread.
 */
public final class MainThreadExecutor {

    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private MainThreadExecutor() {
    }

    public static void post(Runnable task) {
        // A posted task runs later even when posted from the main thread; tasks run in the order
        // they were posted.
        HANDLER.post(task);
    }
}
