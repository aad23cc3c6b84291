/*
 * Hosts native views over a page inside nativeLayout, driven by JSON requests parsed with Gson.
 * showNativeView builds a positioned FrameLayout container, creates the INativeView class chosen
 * by type, and records both under nativeViewId in layouts and nativeViews. Update, hide and task
 * calls then look them up by that id. Requests that fail to parse or name an unknown id return
 * without a callback. Results reach the page through pageCore.invokeCallbackHandler, and events
 * raised by a native view go through invokeSubscribeHandler.
 */
package com.syvonix.lib.applet.nativeview

import android.view.View
import android.widget.FrameLayout

import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.container.PageCore
import com.syvonix.lib.applet.nativeview.media.CameraNativeView
import com.syvonix.lib.applet.nativeview.media.LivePlayerNativeView
import com.syvonix.lib.applet.nativeview.media.LivePusherNativeView
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.HideNativeViewParams
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.NativeViewEvent
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon

import com.google.gson.JsonObject

import org.jetbrains.anko.dip

class NativeViewLayout(
    private val activity: FinAppHomeActivity,
    private val pageCore: PageCore,
    private val nativeLayout: FrameLayout
) {

    companion object {
        private const val TAG = "NativeView"
    }

    /**
     * Containers keyed by nativeViewId; an id can appear here without a native view when no class
     * was found for its type.
     */
    private val layouts = mutableMapOf<String, FrameLayout>()
    private val nativeViews = mutableMapOf<String, INativeView>()
    // Built-in native view types and their implementation classes
    private val classNames = mapOf(
        "live-player" to LivePlayerNativeView::class.java.name,
        "live-pusher" to LivePusherNativeView::class.java.name,
        "camera" to CameraNativeView::class.java.name
    )

    fun showNativeView(params: String?, callbackId: String?) {
        FinAppTrace.d(TAG, "showNativeView $params, $callbackId")
        val showParams = try {
            gSon.fromJson(params, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            return
        }
        val layout = FrameLayout(activity)
        // style, width and height are required, and the !! operators throw if any is missing; top
        // and left default to 0 dp.
        val style = showParams.style!!
        val lp = FrameLayout.LayoutParams(activity.dip(style.width!!), activity.dip(style.height!!))
        lp.topMargin = activity.dip(style.top?.toFloat() ?: 0f)
        lp.leftMargin = activity.dip(style.left?.toFloat() ?: 0f)
        layout.layoutParams = lp
        layout.tag = showParams.nativeViewId
        nativeLayout.visibility = View.VISIBLE
        // Built-in types win over ones the activity registers under the same name. If no class is
        // found, an empty container is still added and the callback is still sent.
        val className = classNames[showParams.type] ?: activity.registerNativeViews?.get(showParams.type)
        if (!className.isNullOrEmpty()) {
            // The class needs a public no-argument constructor; lookup or creation failures are
            // not caught here.
            val nativeView = Class.forName(className).newInstance() as INativeView
            // A repeated nativeViewId replaces the map entries, while the earlier container stays
            // attached to nativeLayout.
            nativeViews[showParams.nativeViewId] = nativeView
            val eventChannel = object : INativeView.EventChannel {
                // Each event goes to the page as custom_event_onNativeViewTask, carrying the event
                // name, this view's id and the detail map.
                override fun send(eventName: String, detail: Map<String, Any>) {
                    pageCore.invokeSubscribeHandler(
                        "custom_event_onNativeViewTask",
                        gSon.toJson(NativeViewEvent(eventName, showParams.nativeViewId, detail))
                    )
                }
            }
            // Added as the first child and filling the container; update, hide and task calls
            // reach it as getChildAt(0).
            layout.addView(nativeView.onCreateView(activity, showParams, eventChannel), FrameLayout.LayoutParams(-1, -1))
        }
        nativeLayout.addView(layout)
        layouts[showParams.nativeViewId] = layout
        val json = JsonObject()
        json.addProperty("nativeViewId", showParams.nativeViewId)
        pageCore.invokeCallbackHandler(callbackId, json.toString())
    }

    fun updateNativeView(params: String?, callbackId: String?) {
        FinAppTrace.d(TAG, "updateNativeView $params, $callbackId")
        val showParams = try {
            gSon.fromJson(params, ShowNativeViewParams::class.java)
        } catch (e: Exception) {
            return
        }
        val layout = layouts[showParams.nativeViewId]
        layout?.run {
            // Only the style fields that are present change; for example, a style with just top 10
            // moves the container 10 dp down and keeps its size. requestLayout applies the new
            // params.
            showParams.style?.run styleRun@{
                val lp = this@run.layoutParams as FrameLayout.LayoutParams
                width?.let { lp.width = activity.dip(it.toFloat()) }
                height?.let { lp.height = activity.dip(it.toFloat()) }
                top?.let { lp.topMargin = activity.dip(it.toFloat()) }
                left?.let { lp.leftMargin = activity.dip(it.toFloat()) }
                requestLayout()
            }
            // The native view is told of the update only when it exists and its content view is
            // attached; the callback below is sent whenever the container exists.
            nativeViews[showParams.nativeViewId]?.let {
                val content = this@run.getChildAt(0)
                content?.let { view -> it.onUpdateView(activity, showParams, view) }
            }
            val json = JsonObject()
            json.addProperty("nativeViewId", showParams.nativeViewId)
            pageCore.invokeCallbackHandler(callbackId, json.toString())
        }
    }

    fun hideNativeView(params: String?, callbackId: String?) {
        FinAppTrace.d(TAG, "hideNativeView $params, $callbackId")
        val hideParams = try {
            gSon.fromJson(params, HideNativeViewParams::class.java)
        } catch (e: Exception) {
            return
        }
        val layout = layouts[hideParams.nativeViewId]
        layout?.run {
            nativeViews[hideParams.nativeViewId]?.let {
                val content = this@run.getChildAt(0)
                // onDestroyView runs before the map entries and the container are removed, so the
                // content view is still attached while it runs.
                content?.let { view -> it.onDestroyView(activity, hideParams.nativeViewId, view) }
                nativeViews.remove(hideParams.nativeViewId)
            }
            layouts.remove(hideParams.nativeViewId)
            nativeLayout.removeView(this@run)
            val json = JsonObject()
            json.addProperty("nativeViewId", hideParams.nativeViewId)
            pageCore.invokeCallbackHandler(callbackId, json.toString())
        }
    }

    /**
     * Task results go straight to callback as JSONObjects through NativeViewCallback; nothing is
     * reported if parsing fails or the id is unknown.
     */
    fun invokeNativeViewTask(params: String, callback: ICallback) {
        FinAppTrace.d(TAG, "invokeNativeViewTask $params")
        val taskParams = try {
            gSon.fromJson(params, InvokeNativeViewTaskParams::class.java)
        } catch (e: Exception) {
            return
        }
        val layout = layouts[taskParams.nativeViewId]
        layout?.run {
            nativeViews[taskParams.nativeViewId]?.let {
                val content = this@run.getChildAt(0)
                content?.let { view -> it.onInvokeNativeViewTask(activity, taskParams, view, NativeViewCallback(callback)) }
            }
        }
    }

    fun invokeNativeViewTaskWithReply(params: String?, callbackId: String?) {
        FinAppTrace.d(TAG, "invokeNativeViewTask $params, $callbackId")
        val taskParams = try {
            gSon.fromJson(params, InvokeNativeViewTaskParams::class.java)
        } catch (e: Exception) {
            return
        }
        val layout = layouts[taskParams.nativeViewId]
        layout?.run {
            nativeViews[taskParams.nativeViewId]?.let {
                val content = this@run.getChildAt(0)
                content?.let { view ->
                    it.onInvokeNativeViewTask(activity, taskParams, view, object : INativeView.ICallback {
                        override fun onSuccess(data: Map<String, Any>) {
                            // The copy gets errMsg invokeNativeViewTask:ok, replacing any errMsg
                            // the view gave; for example, {x=1} is sent as
                            // {"x":1,"errMsg":"invokeNativeViewTask:ok"}.
                            val map = data.toMutableMap()
                            map["errMsg"] = "invokeNativeViewTask:ok"
                            pageCore.invokeCallbackHandler(callbackId, gSon.toJson(map))
                        }

                        override fun onFail(data: Map<String, Any>) {
                            val map = data.toMutableMap()
                            // Failures are tagged invokeNativeViewTask:fail and are sent through
                            // the same callbackId.
                            map["errMsg"] = "invokeNativeViewTask:fail"
                            pageCore.invokeCallbackHandler(callbackId, gSon.toJson(map))
                        }
                    })
                }
            }
        }
    }

}
