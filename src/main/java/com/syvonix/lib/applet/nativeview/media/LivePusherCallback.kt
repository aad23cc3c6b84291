/*
 * Relays live pusher events from the host-supplied implementation to the view's event channel
 * under live_pusher_ names. Maps are forwarded unchanged. The background-music start and complete
 * callbacks carry no data and send an empty map, while music progress and errors carry their own
 * maps.
 */
package com.syvonix.lib.applet.nativeview.media

import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.interfaces.INativeView

class LivePusherCallback(private val channel: INativeView.EventChannel) : ILivePusher.Callback {

    override fun onAudioVolumeNotify(params: Map<String, Any>) {
        channel.send("live_pusher_audiovolumenotify", params)
    }

    override fun onBgmComplete() {
        channel.send("live_pusher_bgmcomplete", emptyMap())
    }

    override fun onBgmProgress(params: Map<String, Any>) {
        channel.send("live_pusher_bgmprogress", params)
    }

    override fun onBgmStart() {
        channel.send("live_pusher_bgmstart", emptyMap())
    }

    override fun onError(params: Map<String, Any>) {
        channel.send("live_pusher_error", params)
    }

    override fun onNetStatus(params: Map<String, Any>) {
        channel.send("live_pusher_netstatus", params)
    }

    override fun onStateChange(params: Map<String, Any>) {
        channel.send("live_pusher_statechange", params)
    }

}
