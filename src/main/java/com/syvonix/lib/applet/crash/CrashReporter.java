/*
 * Installs a process-wide uncaught exception handler and reports crashes whose stack passes
 * through the applet SDK. Loading the class runs the static block, which saves the previous
 * default handler and installs the singleton. uncaughtException then reports the error and passes
 * it to the saved handler, or only logs the trace if none was set. Until setActivity supplies an
 * activity, reports go straight to the local event recorder with blank applet fields. After that,
 * the applet's details travel to the main process through CrashRecordAction.
 */
package com.syvonix.lib.applet.crash;

import com.syvonix.lib.applet.client.FinAppInfo;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.client.FinStoreConfig;
import com.syvonix.lib.applet.main.FinAppBaseActivity;
import com.syvonix.lib.applet.modules.common.CommonKt;
import com.syvonix.lib.applet.ext.NumberKt;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    public static final CrashReporter instance = new CrashReporter();

    /**
     * Handler that was the default before this class loaded. It may be null, in which case
     * uncaughtException only logs the trace.
     */
    private static final Thread.UncaughtExceptionHandler defaultHandler;
    /**
     * Static and shared: each setActivity call replaces it, and the latest activity supplies
     * applet details for every later crash.
     */
    private static FinAppBaseActivity activity;

    static {
        // The prior handler is read before this one replaces it, so the chained call in
        // uncaughtException never re-enters this instance.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(instance);
        FinAppTrace.d("ExceptionHandler", "init");
    }

    private CrashReporter() {
    }

    private String stackTraceToString(@NotNull Throwable e) {
        Writer writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        e.printStackTrace(printWriter);

        // Closing flushes the PrintWriter into the StringWriter before the text is read.
        printWriter.close();
        String result = writer.toString();

        return result;
    }

    private void handleException(Throwable e) {
        FinAppTrace.d("ExceptionHandler", "handleException");

        StackTraceElement[] stackTraceElements = e.getStackTrace();
        // An exception with no frames cannot be matched against the SDK package, so it is not
        // reported.
        if (stackTraceElements.length == 0) {
            FinAppTrace.d("ExceptionHandler", "handleException stackTraceElements is empty");
            return;
        }

        // Only crashes that pass through the applet SDK are reported
        StackTraceElement firstAppletElement = null;
        for (StackTraceElement stackTraceElement : stackTraceElements) {
            // Matches the package text anywhere in the class name, case-sensitive. For example, a
            // frame in com.syvonix.lib.applet.ext.JsonKt qualifies; a null class name does not.
            if (Boolean.TRUE.equals(stackTraceElement.getClassName() != null ? StringsKt.contains(stackTraceElement.getClassName(), "com.syvonix.lib.applet", false) : null)) {
                firstAppletElement = stackTraceElement;
                break;
            }
        }

        if (firstAppletElement == null) {
            FinAppTrace.d("ExceptionHandler", "handleException firstAppletElement is null");
            return;
        }

        String stackTraceString = stackTraceToString(e);
        FinAppTrace.d("ExceptionHandler", "handleException " + stackTraceString);

        if (activity == null) {
            // With no activity there is no applet context, so blank strings, sequence 0 and false
            // fill the applet fields, and only the trace and time carry data.
            CommonKt.getEventRecorder().recordSandboxCrashEvent(
                    "",
                    "",
                    0,
                    false,
                    "",
                    "",
                    "",
                    stackTraceString,
                    System.currentTimeMillis());
        } else {
            FinAppInfo finAppInfo = activity.getMFinAppInfo();
            String appId = null;
            appId = finAppInfo != null ? finAppInfo.getAppId() : null;
            if (appId == null) {
                appId = "";
            }
            String appVersion = null;
            appVersion = finAppInfo != null ? finAppInfo.getAppVersion() : null;
            if (appVersion == null) {
                appVersion = "";
            }
            // A missing sequence becomes 0 through orZero.
            int sequence = NumberKt.orZero(finAppInfo != null ? finAppInfo.getSequence() : null);
            boolean isGrayVersion = Boolean.TRUE.equals(finAppInfo != null ? finAppInfo.isGrayVersion() : null);

            String frameworkVersion = null;
            frameworkVersion = finAppInfo != null ? finAppInfo.getFrameworkVersion() : null;
            if (frameworkVersion == null) {
                frameworkVersion = "";
            }

            // Unlike the other fields, groupId gets no blank fallback and is passed on as null
            // when absent.
            String groupId = finAppInfo != null ? finAppInfo.getGroupId() : null;

            String apiUrl = null;
            FinStoreConfig finStoreConfig = activity.getFinStoreConfig();
            apiUrl = finStoreConfig != null ? finStoreConfig.getApiServer() : null;
            if (apiUrl == null) {
                apiUrl = "";
            }

            // Forward the crash to the main process over AIDL
            activity.invokeAidlServerApi("recordSandboxCrashEvent",
                    new CrashRecordAction(appId, appVersion, sequence, isGrayVersion, frameworkVersion, groupId, apiUrl, stackTraceString));
        }

    }

    public void setActivity(@NotNull FinAppBaseActivity activity) {
        this.activity = activity;
    }


    @Override
    public void uncaughtException(@NotNull Thread t, @NotNull Throwable e) {
        // Reporting runs first, before control passes to the saved handler or the log.
        handleException(e);

        if (defaultHandler == null) {
            FinAppTrace.e("ExceptionHandler", stackTraceToString(e));
        } else {
            defaultHandler.uncaughtException(t, e);
        }
    }

    public void release() {
    }

}
