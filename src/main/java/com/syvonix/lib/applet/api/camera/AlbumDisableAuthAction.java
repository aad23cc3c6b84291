/*
 * Forwards the pending chooseVideo callback and action to CallbackHandlerKt.disableAuthorized;
 * VideoSourceListener passes it as the last handler of the album permission check.
 */
package com.syvonix.lib.applet.api.camera;

import com.syvonix.lib.applet.api.CallbackHandlerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

class AlbumDisableAuthAction implements Function0<Unit> {

    final VideoSourceListener listener;

    AlbumDisableAuthAction(VideoSourceListener listener) {
        this.listener = listener;
    }

    @Override
    public Unit invoke() {
        CallbackHandlerKt.disableAuthorized(listener.callback, listener.action);
        return null;
    }
}
