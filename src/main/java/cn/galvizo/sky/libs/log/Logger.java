/*
 * Static logging helper on top of ALog. log joins a tag header and the messages into one line and
 * passes it to ALog.d only while debugEnabled is set. init configures ALog, with file logging
 * following the same flag, and setDebugEnabled switches both later. startTiming and endTiming pair
 * start times through a stack, so nested timings close innermost first.
 */
package cn.galvizo.sky.libs.log;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.ALog;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 日志记录助手
 */
public class Logger {

    private static final Object timerLock = new Object();
    /**
     * Last-in, first-out: each endTiming pops the most recent start.
     */
    private static List<Long> timerStack = new ArrayList<>();

    private static boolean debugEnabled = false;

    /**
     * 记录定时逻辑的结束时间，与startTiming成对出现时输出耗时
     *
     * @param tag     输出标签
     * @param message 输出消息
     */
    public static void endTiming(@Nullable String tag, @NonNull String message) {
        synchronized (timerLock) {
            int count = timerStack.size();
            // An endTiming with no matching start logs nothing.
            if (count > 0) {
                tag = tag != null ? tag : "";
                long start = timerStack.remove(count - 1);
                long end = System.currentTimeMillis();
                // For example, start 1000 and end 1250 give "msg->START:1000, END:1250, GAP:250".
                log(tag, message + "->START:" + start + ", END:" + end + ", GAP:" + (end - start));
            }
        }
    }

    /**
     * 开始记录定时逻辑的起点时间
     */
    public static void startTiming() {
        timerStack.add(System.currentTimeMillis());
    }


    /**
     * debug打印
     *
     * @param tag 标签
     */
    public static void log(String tag, Object... msgs) {
        // A null varargs array is ignored; null elements print as NULL.
        if (msgs == null)
            return;
        // 头部信息
        String header;
        if (!TextUtils.isEmpty(tag)) {
            // For example, tag "Net" gives "[Net] "; a null or empty tag gives "[__] ".
            header = MessageFormat.format("[{0}] ", tag);
        } else {
            header = "[__] ";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(header);
        for (Object msg : msgs) {
            // Each message gets a leading space, so the first one follows the header after two
            // spaces.
            sb.append(" ").append(msg == null ? "NULL" : msg.toString());
        }
        // 消息
        String finalMsg = sb.toString();
        // 输出LOG
        if (debugEnabled) {
            // The string is built even when debug is off; only the output is gated.
            ALog.d(finalMsg);
        }

    }

    /**
     * 默认logger
     *
     * @param msgs
     */
    public static void logDefault(Object... msgs) {
        // The empty tag produces the "[__] " header.
        log("", msgs);
    }

    /**
     * 初始化日志
     *
     * @param enabled
     */
    public static void init(Context context, boolean enabled, String tag, String suffix) {

        debugEnabled = enabled;

        // The resulting configuration string is itself logged, whatever the value of enabled;
        // console output stays on, and writing to file follows enabled.
        ALog.d(ALog.init(context)
                .setLogSwitch(true)
                .setConsoleSwitch(true)
                .setGlobalTag(getDefaultTag())
                .setLogHeadSwitch(false)
                .setLog2FileSwitch(enabled)
                .setFilePrefix(tag)
                .setFileExtension(suffix == null ? "" : suffix)
                .setBorderSwitch(false)
                .setSingleTagSwitch(true)
                .setConsoleFilter(2)
                .setFileFilter(2)
                .setStackDeep(1)
                .setStackOffset(1)
                .toString());

    }

    /**
     * 显示debug
     *
     * @param enabled
     */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
        ALog.Config conf = ALog.getConfig();
        // Null when ALog was never configured, as happens before init; then only the local flag
        // changes.
        if (conf != null) {
            conf.setLog2FileSwitch(enabled);
        }
    }

    /**
     * 获取默认的tag
     *
     * @return
     */
    private static String getDefaultTag() {
        return "<NOBB>";
    }

    // Levelled calls of the H5 trade container; all go to the debug log.
    public static void d(String tag, String msg) { log(tag, msg); }

    /**
     * Every level, error included, goes through log and so reaches only the debug output.
     */
    public static void debug(String tag, String msg) { log(tag, msg); }

    public static void info(String tag, String msg) { log(tag, msg); }

    public static void warn(String tag, String msg) { log(tag, msg); }

    public static void error(String tag, String msg) { log(tag, msg); }

    public static void error(String tag, String msg, Throwable tr) { log(tag, msg, tr); }
}
