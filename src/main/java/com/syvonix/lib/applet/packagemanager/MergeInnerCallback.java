/*
 * Finishes a package merge. When the second processing step succeeds, it ignores its own result
 * and gives the outer callback a list of both packages, with pkg first and then other.
 */
package com.syvonix.lib.applet.packagemanager;

import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.rest.model.Package;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.Nullable;

public final class MergeInnerCallback implements FinCallback<Package> {

    final PackageMergeCallback mergeCallback;

    MergeInnerCallback(final PackageMergeCallback mergeCallback) {
        this.mergeCallback = mergeCallback;
    }

    @Override
    public void onSuccess(@Nullable final Package res) {
        mergeCallback.callback.onSuccess(CollectionsKt.listOf(new Package[]{mergeCallback.pkg, mergeCallback.other}));
    }

    @Override
    public void onError(final int code, @Nullable final String error) {
        // The incoming code is dropped: -6 marks a failure in this second step, and the message is
        // kept.
        mergeCallback.callback.onError(-6, error);
    }

    @Override
    public void onProgress(final int code, @Nullable final String message) {
        mergeCallback.callback.onProgress(code, message);
    }
}
