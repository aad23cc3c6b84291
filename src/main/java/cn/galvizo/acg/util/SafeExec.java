/*
 * Runs a task and returns true on completion, or false if it threw an Exception.
 */
package cn.galvizo.acg.util;

/**
 * 执行任务并吞掉异常，避免异常影响正常业务流程。
 */
public class SafeExec {

    public static boolean run(Runnable task) {
        try {

            task.run();

            return true;
        } catch (Exception e) {
            // 忽略异常，返回 false
        }
        return false;
    }
}
