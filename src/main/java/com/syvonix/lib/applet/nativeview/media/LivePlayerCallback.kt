/*
 * Relays live player events from the host-supplied implementation to the view's event channel.
 * Each callback becomes one event with a live_player_ prefix. Callbacks that carry data pass their
 * map through unchanged, while the picture-in-picture enter and leave callbacks send an empty map.
 */
package com.syvonix.lib.applet.nativeview.media

import com.syvonix.lib.applet.interfaces.ILivePlayer
import com.syvonix.lib.applet.interfaces.INativeView

class LivePlayerCallback(private val channel: INativeView.EventChannel) : ILivePlayer.Callback {

    override fun onAudioVolumeNotify(params: Map<String, Any>) {
        channel.send("live_player_audiovolumenotify", params)
    }

    override fun onEnterPictureInPicture() {
        channel.send("live_player_enterpictureinpicture", emptyMap())
    }

    override fun onFullScreenChange(params: Map<String, Any>) {
        channel.send("live_player_fullscreenchange", params)
    }

    override fun onLeavePictureInPicture() {
        channel.send("live_player_leavepictureinpicture", emptyMap())
    }

    override fun onNetStatus(params: Map<String, Any>) {
        channel.send("live_player_netstatus", params)
    }

    override fun onStateChange(params: Map<String, Any>) {
        channel.send("live_player_statechange", params)
    }
}
