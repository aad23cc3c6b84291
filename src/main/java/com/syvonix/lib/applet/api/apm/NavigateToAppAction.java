/*
 * IPC action used by goToMiniProgram. Given the IpcServerApi, it asks the other side to open appId
 * with the info string. It then reports success, or failure if a RemoteException is thrown.
 */
package com.syvonix.lib.applet.api.apm;

import android.os.RemoteException;

import com.syvonix.lib.applet.interfaces.ICallback;
import com.syvonix.lib.applet.ipc.IpcServerApi;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class NavigateToAppAction extends Lambda implements Function1 {
    NavigateToAppAction(final String appId, final String info, final ICallback callback) {
        // Arity 1: takes the IpcServerApi receiver.
        super(1);
        this.$appId = appId;
        this.$info = info;
        this.$callback = callback;
    }

    @Nullable
    public Void execute(@NotNull final IpcServerApi receiver) {
        try {
            receiver.navigateToAppWithInfo(this.$appId, this.$info);
            // Reached only when navigateToAppWithInfo returns without throwing.
            this.$callback.onSuccess(null);
        } catch (RemoteException e) {
            e.printStackTrace();
            this.$callback.onFail();
        }
        return null;
    }

    @Override
    public Object invoke(Object o) {
        // Entry point that callIpcServer calls; it casts its argument to IpcServerApi.
        return execute((IpcServerApi) o);
    }

    final String $appId;
    final String $info;
    final ICallback $callback;
}
