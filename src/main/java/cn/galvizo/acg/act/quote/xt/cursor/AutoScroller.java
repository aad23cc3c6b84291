package cn.galvizo.acg.act.quote.xt.cursor;

import android.os.Handler;
import android.os.Looper;

/**
 * Scrolls the chart step by step while the cross cursor is held at one of its edges: after
 * start(direction), onScroll(direction) runs on the main thread every STEP_MS until stop().
 */
public abstract class AutoScroller {
    private static final long STEP_MS = 50;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean running;
    private int direction;
    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            onScroll(direction);
            handler.postDelayed(this, STEP_MS);
        }
    };

    public abstract void onScroll(int offset);

    public boolean isRunning() {
        return running;
    }

    public void start(int direction) {
        // While running, a second start only swaps the direction, which the next step reads; no
        // second chain is posted.
        this.direction = direction;
        if (!running) {
            running = true;
            handler.post(step);
        }
    }

    /** Stops the steps; with removePending a step already queued is dropped as well. */
    public void stop(boolean removePending) {
        // Without removePending a step already queued still runs, but it returns at the running
        // check and does not repost.
        running = false;
        if (removePending) {
            handler.removeCallbacks(step);
        }
    }
}
