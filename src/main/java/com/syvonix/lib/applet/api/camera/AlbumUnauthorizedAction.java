/*
 * Forwards the pending chooseVideo callback and action to CallbackHandlerKt.unauthorized;
 * VideoSourceListener passes it as the unauthorized handler of the album permission check.
 */
package com.syvonix.lib.applet.api.camera;

import com.syvonix.lib.applet.api.CallbackHandlerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class AlbumUnauthorizedAction implements Function0<Unit> {

    final VideoSourceListener listener;

    AlbumUnauthorizedAction(VideoSourceListener listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        CallbackHandlerKt.unauthorized(listener.callback, listener.action);
        return null;
    }
}
