/*
 * Adapts a single-package operation to a list-based callback. On success it delivers a one-element
 * list holding pkg instead of the received result. Errors are re-reported with code -3, keeping
 * the message, and progress passes through unchanged.
 */
package com.syvonix.lib.applet.packagemanager;

import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.rest.model.Package;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class PackageWrapCallback implements FinCallback<Package> {

    final FinCallback callback;
    final Package pkg;

    PackageWrapCallback(final FinCallback callback, final Package pkg) {
        this.callback = callback;
        this.pkg = pkg;
    }

    @Override
    public void onSuccess(@Nullable final Package res) {
        callback.onSuccess(CollectionsKt.listOf(pkg));
    }

    @Override
    public void onError(final int code, @Nullable final String error) {
        callback.onError(-3, error);
    }

    @Override
    public void onProgress(final int code, @Nullable final String message) {
        callback.onProgress(code, message);
    }
}
