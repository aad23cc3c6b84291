/*
 * Forwards camera implementation callbacks to the view's event channel as named events; callbacks
 * without data send an empty map, so the channel always receives a payload.
 */
package com.syvonix.lib.applet.nativeview.media

import com.syvonix.lib.applet.interfaces.ICamera
import com.syvonix.lib.applet.interfaces.INativeView

class CameraCallback(private val channel: INativeView.EventChannel) : ICamera.Callback {

    override fun onError() {
        channel.send("camera_error", emptyMap())
    }

    override fun onInitDone(params: Map<String, Any>) {
        channel.send("camera_initdone", params)
    }

    override fun onScanCode(params: Map<String, Any>) {
        channel.send("camera_scancode", params)
    }

    override fun onStop() {
        channel.send("camera_stop", emptyMap())
    }
}
