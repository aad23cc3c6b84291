/*
 * Binder stub that carries a main-process call's outcome back to a FinCallback. Success passes the
 * data through, while failure and cancel become onError calls with fixed codes and messages. Every
 * method does nothing when the wrapped callback is null.
 */
package com.syvonix.lib.applet.api.impl;

import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.ipc.IpcCallback;

import org.jetbrains.annotations.Nullable;

public final class MainProcessCallback extends IpcCallback.Stub {

    /**
     * May be null. Each method checks it before use.
     */
    final FinCallback callback;

    MainProcessCallback(FinCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(int code, @Nullable String msg) {
        FinCallback callback = this.callback;
        if (callback != null) {
            // The incoming code and msg are not forwarded. The caller always sees code 0 with
            // "failure".
            callback.onError(0, "failure");
        }
    }

    @Override
    public void onCancel() {
        FinCallback callback = this.callback;
        if (callback != null) {
            // Cancel is reported as an error with code -1, which the caller can tell apart from
            // failure's 0.
            callback.onError(-1, "cancel");
        }
    }

    @Override
    public void onSuccess(@Nullable String data) {
        FinCallback callback = this.callback;
        if (callback != null) {
            // The data string is passed through unchanged, including null.
            callback.onSuccess(data);
        }
    }
}
