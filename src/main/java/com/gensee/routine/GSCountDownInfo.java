/*
 * Holds a countdown's status, time value and user id, set and read through plain setters and
 * getters with no checks.
 */
package com.gensee.routine;

public class GSCountDownInfo {
    public static final int STATUS_CLOSE = 0;
    public static final int STATUS_PAUSE = 2;
    public static final int STATUS_START = 1;

    /**
     * Starts at 0, which is STATUS_CLOSE; the constants are not in running order, since
     * STATUS_START is 1 and STATUS_PAUSE is 2.
     */
    private int status = 0;
    private int time;
    private long userId;

    public GSCountDownInfo() {

    }

    public int getStatus() {
        return this.status;
    }

    public int getTime() {
        return this.time;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

}
