/*
 * Forwards the pending chooseVideo callback and action to CallbackHandlerKt.disableAuthorized;
 * VideoSourceListener passes it as the last handler of the camera permission check.
 */
package com.syvonix.lib.applet.api.camera;

import com.syvonix.lib.applet.api.CallbackHandlerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class CameraDisableAuthAction implements Function0<Unit> {

    final VideoSourceListener listener;

    CameraDisableAuthAction(VideoSourceListener listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        CallbackHandlerKt.disableAuthorized(listener.callback, listener.action);
        return null;
    }
}
