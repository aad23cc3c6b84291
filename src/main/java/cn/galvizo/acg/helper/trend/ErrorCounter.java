/*
 * One static failure count shared by all callers; HTTP error mapping raises it and successes clear
 * it.
 */
package cn.galvizo.acg.helper.trend;

import cn.galvizo.acg.service.StockService;

/**
 * 网络可用时请求连续失败超过5次，就启动心跳服务；网络不可用时清零计数
 */

public class ErrorCounter {

    public static int count = 0;

    public static void countFailure() {

        if (NetworkMonitor.isNetworkAvailable()) {
            // Pre-increment: the sixth failure is the first to start the heartbeat, and each later
            // one starts it again.
            if (++count > 5) {
                StockService.startHeartbeatService();
            }
        } else {
            reset();
        }
    }

    public static void clearIfActive() {

        if (count != 0)
            reset();
    }

    private static void reset() {
        count = 0;
    }
}
