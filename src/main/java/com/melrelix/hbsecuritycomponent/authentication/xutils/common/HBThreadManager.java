/*
 * Runs background tasks one at a time on a single-thread executor owned by a lazily created shared
 * manager. Tasks run in submission order. stop shuts the executor down and clears the shared
 * reference, so the next getInstance call builds a fresh executor.
 */
package com.melrelix.hbsecuritycomponent.authentication.xutils.common;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 任务管理器
 */

public class HBThreadManager {

    private ExecutorService threadPool;
    public static HBThreadManager Instance;

    private HBThreadManager() {
        if (threadPool == null) {
            threadPool = Executors.newSingleThreadExecutor();
        }
    }

    public static HBThreadManager getInstance() {
        if (Instance == null) {
            synchronized (HBThreadManager.class) {
                if (Instance == null) {
                    Instance = new HBThreadManager();
                }
            }
        }
        return Instance;
    }

    public void start(Runnable run) {
        if (threadPool != null) {
            threadPool.execute(run);
        }

    }

    /**
     * shutdownNow interrupts the running task and discards queued ones. A caller still holding the
     * old manager gets a RejectedExecutionException from start or submit.
     */
    public void stop() {
        if (Instance == null) return;
        synchronized (this) {
            if (null != Instance) {
                if (threadPool != null) {
                    threadPool.shutdownNow();
                }
            }
            Instance = null;
        }
    }

    public <T> Future<T> submit(Callable<T> callable) {
        return threadPool.submit(callable);
    }

}
