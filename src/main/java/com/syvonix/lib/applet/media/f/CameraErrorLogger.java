package com.syvonix.lib.applet.media.f;

import android.hardware.Camera;

import com.syvonix.lib.applet.client.FinAppTrace;

/**
 * Camera error callback that only logs the error code; a single shared instance is used.
 */
final class CameraErrorLogger implements Camera.ErrorCallback {

    public final static CameraErrorLogger instance;

    static {
        CameraErrorLogger logger = new CameraErrorLogger();
        instance = logger;
    }

    @Override
    public final void onError(int i, Camera camera) {
        FinAppTrace.d(CameraController.getTag(), "camera onError: " + i);
    }
}
