/*
 * Rate limiter that lets a call through only when at least interval milliseconds have passed since
 * the last successful call.
 */
package cn.galvizo.video.core;

public class Throttle {
    long lastTime;
    long interval;

    public Throttle(long interval) {
        this.interval = interval;
    }

    public boolean tryAcquire() {
        long now = System.currentTimeMillis();
        // With interval 500, calls at 1000 and 1500 pass but one at 1300 fails; a rejected call
        // leaves lastTime unchanged.
        if (now - lastTime < interval) {
            //没有通过
            return false;
        } else {
            this.lastTime = now;
            return true;
        }
    }
}
