/*
 * Zero-argument callable that startRecord passes as onDisableAuthorized. When a callback exists,
 * it forwards the callback and the event name to disableAuthorized.
 */
package com.syvonix.lib.applet.api.camera

import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.interfaces.ICallback

internal class DisableAuthorizedAction(private val callback: ICallback?, private val name: String) :
    () -> Unit {
    override fun invoke() {
        if (callback != null) {
            disableAuthorized(callback, name)
        }
    }
}
