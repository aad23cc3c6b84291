/*
 * Turns unzip listener events for one file into FinCallback calls, logging each event under the
 * "PackageManager" tag together with the file name. Start and progress events are only logged.
 * Success calls onSuccess with null, cancellation reports -2, and failure reports -1 with the
 * listener's message.
 */
package com.syvonix.lib.applet.packagemanager;

import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.interfaces.FinCallback;
import com.syvonix.lib.applet.utils.UnzipListener;

import org.jetbrains.annotations.Nullable;

public final class UnzipCallback implements UnzipListener {

    final String fileName;
    final FinCallback callback;

    @Override
    public void onProgress(int progress) {
        FinAppTrace.d("PackageManager", "unzipFile onProgress " + fileName + " : " + progress);
    }

    @Override
    public void onStarted() {
        FinAppTrace.d("PackageManager", "unzipFile onStarted " + fileName);
    }

    @Override
    public void onCancelled() {
        FinAppTrace.d("PackageManager", "onCancelled " + fileName);
        // Cancellation is reported as an error, so the caller's success path never runs for a
        // cancelled unzip.
        callback.onError(-2, "onCancelled");
    }

    @Override
    public void onSuccess() {
        FinAppTrace.d("PackageManager", "unzipFile onSuccess " + fileName);
        callback.onSuccess(null);
    }

    @Override
    public void onFailure(@Nullable String message) {
        FinAppTrace.d("PackageManager", "unzipFile onFailure " + fileName + " : " + message);
        callback.onError(-1, message);
    }

    UnzipCallback(String fileName, FinCallback callback) {
        this.fileName = fileName;
        this.callback = callback;
    }
}
