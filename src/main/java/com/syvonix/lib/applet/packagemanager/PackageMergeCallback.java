/*
 * First stage of a two-step merge. When the preceding step succeeds, it runs
 * SyncConfig.processPackage on pkg with a MergeInnerCallback that reads this object's pkg, other
 * and callback fields when it finishes. A failure at this stage reaches the outer callback as -5.
 */
package com.syvonix.lib.applet.packagemanager;

import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.rest.model.Package;

import org.jetbrains.annotations.Nullable;

public final class PackageMergeCallback implements FinCallback<Package> {

    final SyncConfig syncConfig;
    final Package pkg;
    final FinCallback callback;
    final Package other;

    PackageMergeCallback(SyncConfig syncConfig, Package pkg, FinCallback callback, Package other) {
        this.syncConfig = syncConfig;
        this.pkg = pkg;
        this.callback = callback;
        this.other = other;
    }

    @Override
    public void onSuccess(@Nullable final Package res) {
        // The result received here is ignored, and only pkg is processed next.
        SyncConfig.processPackage(syncConfig, pkg, new MergeInnerCallback(this));
    }

    @Override
    public void onError(int code, @Nullable String error) {
        callback.onError(-5, error);
    }

    @Override
    public void onProgress(int progress, @Nullable String message) {
        callback.onProgress(progress, message);
    }
}
