// Stand-in for ALog (com.blankj:alog): logs to logcat under one tag and, when switched on, appends to a daily file in
// the app's files.
package com.blankj;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Only d() logs in this stub. ALog also has v, i, w, e, a, json and xml.
 */
public final class ALog {

    public static final int V = Log.VERBOSE;
    public static final int D = Log.DEBUG;

    private static Config config;

    private ALog() {
    }

    public static Config init(Context context) {
        config = new Config(context);
        return config;
    }

    public static Config getConfig() {
        return config;
    }

    public static void d(Object... contents) {
        Config c = config;
        if (c == null || !c.logSwitch) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (c.logHeadSwitch) {
            StackTraceElement[] stack = new Throwable().getStackTrace();
            int index = Math.min(stack.length - 1, 1 + c.stackOffset);
            for (int i = 0; i < c.stackDeep && index + i < stack.length; i++) {
                sb.append(stack[index + i]).append('\n');
            }
        }
        for (int i = 0; i < contents.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(contents[i]);
        }
        String msg = sb.toString();
        if (c.consoleSwitch && D >= c.consoleFilter) {
            // The border here is only a corner mark above and below the message. ALog draws a full
            // box around every line.
            Log.d(c.globalTag, c.borderSwitch ? "┌\n" + msg + "\n└" : msg);
        }
        if (c.log2FileSwitch && D >= c.fileFilter && c.dir != null) {
            // Writes on the caller's thread. ALog hands file writes to a background executor.
            write(c, msg);
        }
    }

    private static synchronized void write(Config c, String msg) {
        Date now = new Date();
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now);
        File file = new File(c.dir, c.filePrefix + "-" + day + c.fileExtension);
        if (!c.dir.exists() && !c.dir.mkdirs()) {
            return;
        }
        String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now);
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(time + " D/" + c.globalTag + ": " + msg + "\n");
        } catch (IOException e) {
            Log.e(c.globalTag, "log to file failed", e);
        }
    }

    public static final class Config {
        private File dir;
        private String filePrefix = "alog";
        private String fileExtension = ".txt";
        private boolean logSwitch = true;
        private boolean consoleSwitch = true;
        private String globalTag = "ALog";
        private boolean logHeadSwitch = true;
        private boolean log2FileSwitch = false;
        private boolean borderSwitch = true;
        private boolean singleTagSwitch = true;
        private int consoleFilter = V;
        private int fileFilter = V;
        private int stackDeep = 1;
        private int stackOffset = 0;

        private Config(Context context) {
            File files = context.getFilesDir();
            dir = files == null ? null : new File(files, "log");
        }

        public Config setLogSwitch(boolean logSwitch) {
            this.logSwitch = logSwitch;
            return this;
        }

        public Config setConsoleSwitch(boolean consoleSwitch) {
            this.consoleSwitch = consoleSwitch;
            return this;
        }

        public Config setGlobalTag(String tag) {
            // A blank tag becomes "ALog" in this stub. ALog instead tags each line with the
            // caller's file name.
            this.globalTag = tag == null || tag.trim().isEmpty() ? "ALog" : tag;
            return this;
        }

        public Config setLogHeadSwitch(boolean logHeadSwitch) {
            this.logHeadSwitch = logHeadSwitch;
            return this;
        }

        public Config setLog2FileSwitch(boolean log2FileSwitch) {
            this.log2FileSwitch = log2FileSwitch;
            return this;
        }

        public Config setFilePrefix(String filePrefix) {
            this.filePrefix = filePrefix == null || filePrefix.isEmpty() ? "alog" : filePrefix;
            return this;
        }

        public Config setFileExtension(String fileExtension) {
            if (fileExtension == null || fileExtension.isEmpty()) {
                this.fileExtension = ".txt";
            } else {
                this.fileExtension = fileExtension.startsWith(".") ? fileExtension : "." + fileExtension;
            }
            return this;
        }

        public Config setBorderSwitch(boolean borderSwitch) {
            this.borderSwitch = borderSwitch;
            return this;
        }

        public Config setSingleTagSwitch(boolean singleTagSwitch) {
            this.singleTagSwitch = singleTagSwitch;
            return this;
        }

        public Config setConsoleFilter(int consoleFilter) {
            this.consoleFilter = consoleFilter;
            return this;
        }

        public Config setFileFilter(int fileFilter) {
            this.fileFilter = fileFilter;
            return this;
        }

        public Config setStackDeep(int stackDeep) {
            this.stackDeep = stackDeep;
            return this;
        }

        public Config setStackOffset(int stackOffset) {
            this.stackOffset = stackOffset;
            return this;
        }

        @Override
        public String toString() {
            return "logSwitch: " + logSwitch + "\nconsoleSwitch: " + consoleSwitch + "\ntag: " + globalTag
                    + "\nheadSwitch: " + logHeadSwitch + "\nfileSwitch: " + log2FileSwitch + "\ndir: " + dir
                    + "\nfilePrefix: " + filePrefix + "\nfileExtension: " + fileExtension + "\nborderSwitch: "
                    + borderSwitch + "\nsingleTagSwitch: " + singleTagSwitch + "\nconsoleFilter: " + consoleFilter
                    + "\nfileFilter: " + fileFilter + "\nstackDeep: " + stackDeep + "\nstackOffset: " + stackOffset;
        }
    }
}
