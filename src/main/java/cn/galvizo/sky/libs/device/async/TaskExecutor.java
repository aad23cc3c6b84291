package cn.galvizo.sky.libs.device.async;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs tasks off the caller's thread on a shared pool.
 */
public final class TaskExecutor {

    /**
     * A cached pool starts a new thread whenever none is idle, so a task never waits behind
     * another.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }
}
