/*
 * Callable that startRecord passes as onUnauthorized. With a non-null callback, it forwards the
 * callback and the event name to unauthorized.
 */
package com.syvonix.lib.applet.api.camera

import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.interfaces.ICallback

internal class UnauthorizedAction(private val callback: ICallback?, private val name: String) : () -> Unit {
    override fun invoke() {
        if (callback != null) {
            unauthorized(callback, name)
        }
    }
}
