/*
 * Holds one sandbox crash's applet details and stack trace text. When invoked with an IPC server
 * interface, it forwards them to that interface's recordSandboxCrashEvent call, stamping the
 * current time at invocation rather than at construction. CrashReporter builds one and hands it to
 * the activity's AIDL invocation, which supplies the receiver.
 */
package com.syvonix.lib.applet.crash;

import com.syvonix.lib.applet.ipc.IpcServerApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

final class CrashRecordAction extends Lambda implements Function1 {
    public final void record(@NotNull IpcServerApi receiver) {
        receiver.recordSandboxCrashEvent(
                appletId,
                appletVersion,
                appletSequence,
                isGrayVersion,
                frameworkVersion,
                groupId,
                apiUrl,
                message,
                System.currentTimeMillis());
    }

    @Override
    public Object invoke(Object o) {
        // The receiver arrives untyped through Function1, so an argument that is not an
        // IpcServerApi fails here with ClassCastException.
        record((IpcServerApi) o);
        return Unit.INSTANCE;
    }

    CrashRecordAction(String str, String str2, int i2, boolean z, String str3, String str4, String str5, String str6) {
        super(1);
        this.appletId = str;
        this.appletVersion = str2;
        this.appletSequence = i2;
        this.isGrayVersion = z;
        this.frameworkVersion = str3;
        this.groupId = str4;
        this.apiUrl = str5;
        this.message = str6;
    }
    final String appletId;
    final String appletVersion;
    final int appletSequence;
    final boolean isGrayVersion;
    final String frameworkVersion;
    final String groupId;
    final String apiUrl;
    final String message;
}
