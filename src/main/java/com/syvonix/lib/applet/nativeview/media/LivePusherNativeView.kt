/*
 * Hosts a live pusher view backed by an implementation class that the host app registers by name.
 * onCreateView creates the implementation reflectively, turns the raw params into
 * LivePusherParams, and obtains a view plus an event handler bound to it. Events return to the
 * event channel through LivePusherCallback. Later updates, destruction and fifteen named tasks are
 * forwarded to the stored pusher and handler. Those calls depend on onCreateView having run first,
 * and they do nothing while either field is null.
 */
package com.syvonix.lib.applet.nativeview.media

import android.content.Context
import android.view.View

import com.syvonix.lib.applet.interfaces.ILivePusher
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.LivePusherParams
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon

class LivePusherNativeView : INativeView {

    /**
     * Set only by onCreateView; without a registered class it stays null and updates or
     * destruction are skipped.
     */
    private var livePusher: ILivePusher? = null
    /**
     * Bound to the view returned by onCreateView, or to the placeholder; tasks are silently
     * dropped while this is null.
     */
    private var eventHandler: ILivePusher.EventHandler? = null

    override fun onCreateView(
        context: Context,
        params: ShowNativeViewParams,
        eventChannel: INativeView.EventChannel
    ): View {
        // The implementation class is registered by the host app under the "live-pusher" key
        val registerNativeViews = (context as FinAppHomeActivity).innerRegisterNativeViews
        // The cast above fails unless the context is that activity; a null registry or absent key
        // leaves livePusher unchanged.
        val className = registerNativeViews?.get("live-pusher")
        if (className != null) {
            // The class needs a public no-argument constructor; any lookup or creation exception
            // propagates out of onCreateView.
            livePusher = Class.forName(className).newInstance() as ILivePusher
        }

        // The untyped params map is round-tripped through JSON to produce LivePusherParams.
        livePusher?.let { livePusher ->
            val livePusherParams =
                gSon.fromJson(gSon.toJson(params.params), LivePusherParams::class.java)
            livePusher.onCreateLivePusher(
                context, livePusherParams, params,
                LivePusherCallback(eventChannel)
            )?.also { view ->
                eventHandler = this.livePusher?.onCreateEventHandler(context, params.nativeViewId, view)
                // A non-null view is returned right away; a null one falls through to the blank
                // placeholder.
                return view
            }
        }

        // Used when no implementation exists or it produced no view; if an implementation exists,
        // its handler is still created against this placeholder.
        return View(context).also {
            eventHandler = livePusher?.onCreateEventHandler(context, params.nativeViewId, it)
        }
    }

    override fun onDestroyView(context: Context, nativeViewId: String, view: View) {
        livePusher?.onDestroyLivePusher(context, nativeViewId, view)
    }

    override fun onUpdateView(context: Context, params: ShowNativeViewParams, view: View) {
        // Null or empty params arrive as null, not as a model with default fields.
        livePusher?.onUpdateLivePusher(
            context,
            if (params.params.isNullOrEmpty()) null
            else gSon.fromJson(gSon.toJson(params.params), LivePusherParams::class.java),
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
        // Each name maps one-to-one to a handler method with the same name, and matching is exact
        // and case-sensitive. An unmatched name does nothing and leaves the callback uncalled.
        when (invokeNativeViewTaskParams.eventName) {
            "livePusherStart" -> {
                eventHandler?.livePusherStart(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherPause" -> {
                eventHandler?.livePusherPause(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherResume" -> {
                eventHandler?.livePusherResume(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherStop" -> {
                eventHandler?.livePusherStop(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherSnapshot" -> {
                eventHandler?.livePusherSnapshot(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherPlayBGM" -> {
                eventHandler?.livePusherPlayBGM(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherStopBGM" -> {
                eventHandler?.livePusherStopBGM(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherPauseBGM" -> {
                eventHandler?.livePusherPauseBGM(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherResumeBGM" -> {
                eventHandler?.livePusherResumeBGM(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherSetBGMVolume" -> {
                eventHandler?.livePusherSetBGMVolume(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherSetMICVolume" -> {
                eventHandler?.livePusherSetMICVolume(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherStartPreview" -> {
                eventHandler?.livePusherStartPreview(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherStopPreview" -> {
                eventHandler?.livePusherStopPreview(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherToggleTorch" -> {
                eventHandler?.livePusherToggleTorch(invokeNativeViewTaskParams.data, callback)
            }
            "livePusherSwitchCamera" -> {
                eventHandler?.livePusherSwitchCamera(invokeNativeViewTaskParams.data, callback)
            }
        }
    }

    private companion object Holder
}
