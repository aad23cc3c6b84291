package com.galvizo.trade.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

/**
 * Countdown driven by a main-looper Handler and measured with elapsedRealtime, so wall-clock
 * changes do not shift it.
 */
public class CountDownTimer2 {

    public interface CountDownListener {

        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /**
     * Total duration of the countdown in millis.
     */
    private final long millisInFuture;

    /**
     * The interval in millis that the user receives callbacks
     */
    private final long countDownInterval;

    private boolean cancelled = false;

    private CountDownListener listener;

    /**
     * A null listener is allowed; every callback is then skipped.
     */
    public CountDownTimer2(long millisInFuture, long countDownInterval, CountDownListener listener) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.listener = listener;
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        cancelled = true;
        handler.removeMessages(MSG);
    }

    /**
     * Start the countdown.
     */
    public synchronized final CountDownTimer2 start() {
        // Clearing the flag lets a cancelled timer be started again. A duration of zero or less
        // calls onFinish at once, on the calling thread.
        cancelled = false;
        if (millisInFuture <= 0) {
            if (listener != null) {
                listener.onFinish();
            }
            return this;
        }
        stopTimeMillis = SystemClock.elapsedRealtime() + millisInFuture;
        // The first tick is sent immediately, with no delay.
        handler.sendMessage(handler.obtainMessage(MSG));
        return this;
    }

    private static final int MSG = 1;

    // handles counting down
    private Handler handler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {

            // Locks on the timer so that a cancel() from another thread cannot interleave with a
            // tick.
            synchronized (CountDownTimer2.this) {
                if (cancelled) {
                    return;
                }

                final long millisLeft = stopTimeMillis - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    if (listener != null) {
                        listener.onFinish();
                    }
                } else if (millisLeft < countDownInterval) {
                    // no tick, just delay until done
                    sendMessageDelayed(obtainMessage(MSG), millisLeft);
                } else {
                    // Taken before onTick so that the time spent in the callback is subtracted
                    // from the next delay.
                    long lastTickStart = SystemClock.elapsedRealtime();
                    if (listener != null) {
                        listener.onTick(millisLeft);
                    }
                    // take into account user's onTick taking time to execute
                    long delay = lastTickStart + countDownInterval - SystemClock.elapsedRealtime();
                    // special case: user's onTick took more than interval to
                    // complete, skip to next interval
                    while (delay < 0) {
                        // Example: with an interval of 1000, an onTick taking 2300 ms gives -1300,
                        // then -300, then 700. Missed ticks are never reported.
                        delay += countDownInterval;
                    }
                    sendMessageDelayed(obtainMessage(MSG), delay);
                }
            }// end --> synchronized (CountDownTimer2.this)
        }
    };

    /**
     * elapsedRealtime at which the countdown ends.
     */
    private long stopTimeMillis;

}
