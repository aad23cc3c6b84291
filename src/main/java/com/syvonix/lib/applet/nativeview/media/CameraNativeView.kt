/*
 * Hosts a camera view whose implementation the host app supplies by class name. onCreateView
 * creates that implementation, asks it for a view and an event handler, and routes its callbacks
 * to the event channel through CameraCallback. Updates, destruction and named tasks then go to the
 * instance and handler kept in the two fields, so they do nothing until onCreateView has set them.
 */
package com.syvonix.lib.applet.nativeview.media

import android.content.Context
import android.view.View

import com.syvonix.lib.applet.interfaces.ICamera
import com.syvonix.lib.applet.interfaces.INativeView
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.model.InvokeNativeViewTaskParams
import com.syvonix.lib.applet.model.ShowNativeViewParams
import com.syvonix.lib.applet.modules.common.gSon

class CameraNativeView : INativeView {

    /**
     * Stays null when no class is registered, which makes every later method a no-op.
     */
    private var camera: ICamera? = null
    private var eventHandler: ICamera.EventHandler? = null

    override fun onCreateView(
        context: Context,
        params: ShowNativeViewParams,
        eventChannel: INativeView.EventChannel
    ): View {
        // The implementation class is registered by the host app under the "camera" key
        val registerNativeViews = (context as FinAppHomeActivity).innerRegisterNativeViews
        // The cast above throws unless the context is that activity; a null registry or a missing
        // key leaves camera unchanged.
        val className = registerNativeViews?.get("camera")
        if (className != null) {
            // Reflective creation needs a public no-argument constructor, and lookup or
            // instantiation failures propagate to the caller.
            camera = Class.forName(className).newInstance() as ICamera
        }

        // The untyped params map is serialized to JSON and read back to build a typed
        // CameraParams.
        camera?.let { camera ->
            val cameraParams = gSon.fromJson(gSon.toJson(params.params), CameraParams::class.java)
            camera.onCreateCamera(
                context, cameraParams, params,
                CameraCallback(eventChannel)
            )?.also { view ->
                eventHandler = this.camera?.onCreateEventHandler(context, params.nativeViewId, view)
                // A non-null view returns here with its handler; a null view falls through to the
                // placeholder below.
                return view
            }
        }

        // Placeholder for a missing implementation or a null view; the handler is still requested
        // against it whenever an implementation exists.
        return View(context).also {
            eventHandler = camera?.onCreateEventHandler(context, params.nativeViewId, it)
        }
    }

    override fun onDestroyView(context: Context, nativeViewId: String, view: View) {
        camera?.onDestroyCamera(context, nativeViewId, view)
    }

    override fun onUpdateView(context: Context, params: ShowNativeViewParams, view: View) {
        // Null or empty params reach the implementation as null rather than as a model.
        camera?.onUpdateCamera(
            context,
            if (params.params.isNullOrEmpty()) null
            else gSon.fromJson(gSon.toJson(params.params), CameraParams::class.java),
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
        // Unknown names are ignored and their callback is never called.
        when (invokeNativeViewTaskParams.eventName) {
            "startCameraRecord" -> {
                eventHandler?.startCameraRecord(invokeNativeViewTaskParams.data, callback)
            }
            "stopCameraRecord" -> {
                eventHandler?.stopCameraRecord(invokeNativeViewTaskParams.data, callback)
            }
            "takeCameraPhoto" -> {
                eventHandler?.takeCameraPhoto(invokeNativeViewTaskParams.data, callback)
            }
            "cameraFrameListenerStart" -> {
                eventHandler?.cameraFrameListenerStart(invokeNativeViewTaskParams.data, callback)
            }
            "cameraFrameListenerStop" -> {
                eventHandler?.cameraFrameListenerStop(invokeNativeViewTaskParams.data, callback)
            }
            "setCameraZoom" -> {
                eventHandler?.setCameraZoom(invokeNativeViewTaskParams.data, callback)
            }
        }
    }
}
