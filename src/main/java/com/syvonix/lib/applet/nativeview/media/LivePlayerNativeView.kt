/*
 * Hosts a live player view whose implementation the host app registers by class name. onCreateView
 * instantiates it, converts the raw params into LivePlayerParams, asks it for a view, and binds an
 * event handler to whichever view is returned. Callbacks flow back through LivePlayerCallback to
 * the event channel. Updates, destruction and named tasks are forwarded to the stored player and
 * handler, so they only take effect after onCreateView has set those fields.
 */
package com.syvonix.lib.applet.nativeview.media

import android.content.Context
import android.view.View

import com.syvonix.lib.applet.interfaces.ILivePlayer
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.LivePlayerParams
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon

class LivePlayerNativeView : INativeView {

    /**
     * Null when nothing is registered under the key; every forwarding method then does nothing.
     */
    private var livePlayer: ILivePlayer? = null
    private var eventHandler: ILivePlayer.EventHandler? = null

    override fun onCreateView(
        context: Context,
        params: ShowNativeViewParams,
        eventChannel: INativeView.EventChannel
    ): View {
        // The implementation class is registered by the host app under the "live-player" key
        val registerNativeViews = (context as FinAppHomeActivity).innerRegisterNativeViews
        // The cast above throws unless the context is that activity; a null registry or missing
        // entry leaves livePlayer as it was.
        val className = registerNativeViews?.get("live-player")
        if (className != null) {
            // Requires a public no-argument constructor; class lookup or instantiation errors
            // propagate to the caller.
            livePlayer = Class.forName(className).newInstance() as ILivePlayer
        }

        // The params map is serialized to JSON and parsed back to give the implementation a typed
        // model.
        livePlayer?.let { livePlayer ->
            val livePlayerParams =
                gSon.fromJson(gSon.toJson(params.params), LivePlayerParams::class.java)
            livePlayer.onCreateLivePlayer(
                context, livePlayerParams, params,
                LivePlayerCallback(eventChannel)
            )?.also { view ->
                eventHandler = this.livePlayer?.onCreateEventHandler(context, params.nativeViewId, view)
                // A returned view ends creation here; a null view falls through to the placeholder
                // below.
                return view
            }
        }

        // Blank placeholder when there is no implementation or it gave no view; if a player
        // exists, its handler is still bound to this placeholder.
        return View(context).also {
            eventHandler = livePlayer?.onCreateEventHandler(context, params.nativeViewId, it)
        }
    }

    override fun onDestroyView(context: Context, nativeViewId: String, view: View) {
        livePlayer?.onDestroyLivePlayer(context, nativeViewId, view)
    }

    override fun onUpdateView(context: Context, params: ShowNativeViewParams, view: View) {
        // Missing or empty params are passed as null instead of a parsed model.
        livePlayer?.onUpdateLivePlayer(
            context,
            if (params.params.isNullOrEmpty()) null
            else gSon.fromJson(gSon.toJson(params.params), LivePlayerParams::class.java),
            params,
            view
        )
    }

    override fun onInvokeNativeViewTask(
        context: Context,
        invokeNativeViewTaskParams: InvokeNativeViewTaskParams,
        nativeView: View,
        callback: INativeView.ICallback
    ) {
        // Matching is exact and case-sensitive, so the mixed livePlayer and liveplayer spellings
        // must match what callers send; unmatched names are dropped without calling the callback.
        when (invokeNativeViewTaskParams.eventName) {
            "livePlayerPlay" -> {
                eventHandler?.livePlayerPlay(invokeNativeViewTaskParams.data, callback)
            }
            "liveplayerPause" -> {
                eventHandler?.liveplayerPause(invokeNativeViewTaskParams.data, callback)
            }
            "liveplayerResume" -> {
                eventHandler?.liveplayerResume(invokeNativeViewTaskParams.data, callback)
            }
            "liveplayerStop" -> {
                eventHandler?.liveplayerStop(invokeNativeViewTaskParams.data, callback)
            }
            "liveplayerRequestFullScreen" -> {
                eventHandler?.liveplayerRequestFullScreen(invokeNativeViewTaskParams.data, callback)
            }
            "livePlayerExitFullScreen" -> {
                eventHandler?.livePlayerExitFullScreen(invokeNativeViewTaskParams.data, callback)
            }
            "liveplayerSnapshot" -> {
                eventHandler?.liveplayerSnapshot(invokeNativeViewTaskParams.data, callback)
            }
            "livePlayerMute" -> {
                eventHandler?.livePlayerMute(invokeNativeViewTaskParams.data, callback)
            }
            "livePlayerExitPictureInPicture" -> {
                eventHandler?.livePlayerExitPictureInPicture(invokeNativeViewTaskParams.data, callback)
            }
        }
    }
}
