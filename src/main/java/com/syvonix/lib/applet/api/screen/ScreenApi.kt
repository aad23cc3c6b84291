/*
 * Handles screen bridge events: reading system brightness, setting window brightness, toggling
 * keep-screen-on, and switching a screenshot listener on or off. invoke routes each event name to
 * its handler, and every handler reports through the callback. The listener starts only after
 * storage-read permission is granted, and then sends "onUserCaptureScreen" to the activity's
 * subscribeHandler on each screenshot. It is stopped when disabled and again in onDestroy.
 */
package com.syvonix.lib.applet.api.screen

import android.Manifest
import android.provider.Settings
import android.view.WindowManager

import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.api.disableAuthorized
import com.syvonix.lib.applet.api.unauthorized
import com.syvonix.lib.applet.ext.isJsonObjectEmpty
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.common.ScreenShotListenManager
import com.syvonix.lib.applet.modules.permission.checkPermissions

import org.json.JSONObject

class ScreenApi(private val activity: FinAppHomeActivity) : BaseApi(activity) {

    companion object {
        private const val ON_USER_CAPTURE_SCREEN = "onUserCaptureScreen"
    }

    /**
     * Lazy, so the manager is fetched on first use and keeps the application context rather than
     * the activity. onDestroy touches it, so it is fetched there even if never used before.
     */
    private val screenShotListenManager by lazy { ScreenShotListenManager.getInstance(activity.applicationContext) }

    private fun getBrightness(callback: ICallback) {
        try {
            // The system setting uses a 0–255 scale, so dividing maps it to 0..1. For example, 128
            // gives about 0.502.
            val value =
                Settings.System.getFloat(activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255
            callback.onSuccess(JSONObject().put("value", value))
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            callback.onFail()
        }
    }

    private fun setBrightness(param: JSONObject, callback: ICallback) {
        if (param.isJsonObjectEmpty()) {
            callback.onFail()
            return
        }

        // Clamps the requested level into the 0..1 window range. For example, 1.5 becomes 1.0 and
        // -0.2 becomes 0.0.
        val value = param.optDouble("value").let {
            when {
                it < 0 -> 0.0
                it > 1 -> 1.0
                else -> it
            }
        }
        val window = activity.window
        if (window == null) {
            callback.onFail()
            return
        }

        // The attributes object is assigned back to the window because Android applies layout
        // parameter changes on assignment.
        window.attributes = window.attributes?.apply {
            screenBrightness = value.toFloat()
        }

        callback.onSuccess(null)
    }

    /**
     * Success is reported only after the permission is granted and listening has started. Denial
     * and disabled authorization each go to their own helper with the event name.
     */
    private fun enableUserCaptureScreen(event: String, callback: ICallback) {
        activity.checkPermissions(
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
            {
                startScreenShotListening()
                callback.onSuccess(null)
            },
            onDenied = {
                unauthorized(callback, event)
            },
            onDisableAuthorized = {
                disableAuthorized(callback, event)
            })
    }

    private fun handleUserCaptureScreenListener(
        event: String,
        param: JSONObject,
        callback: ICallback
    ) {
        // A missing "enable" reads as false, so it stops the listener.
        when (param.optBoolean("enable")) {
            true -> enableUserCaptureScreen(event, callback)
            else -> stopScreenShotListening(callback)
        }
    }

    private fun startScreenShotListening() {
        // Stops any earlier listening first, so repeated enable calls do not stack listeners.
        stopScreenShotListening(null)
        screenShotListenManager.setListener(object :
            ScreenShotListenManager.ScreenShotListener {

            override fun onScreenShot(path: String) {
                // The screenshot path is not forwarded. The page receives only an empty JSON
                // object.
                activity.subscribeHandler(ON_USER_CAPTURE_SCREEN, "{}", 0, null)
            }
        })

        screenShotListenManager.startListening()
    }

    private fun stopScreenShotListening(callback: ICallback?) {
        screenShotListenManager.stopListening()
        callback?.onSuccess(null)
    }

    private fun setKeepScreenOn(param: JSONObject, callback: ICallback) {
        if (param.isJsonObjectEmpty()) {
            callback.onFail()
            return
        }

        val window = activity.window
        if (window == null) {
            callback.onFail()
            return
        }
        // A non-empty param without "keepScreenOn" reads as false and clears the flag.
        if (param.optBoolean("keepScreenOn")) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        callback.onSuccess(null)
    }

    override fun apis() = arrayOf(
        "setScreenBrightness",
        "getScreenBrightness",
        "setKeepScreenOn",
        "enableUserCaptureScreenListener"
    )

    override fun invoke(event: String, param: JSONObject, callback: ICallback) {
        when (event) {
            "setScreenBrightness" -> setBrightness(param, callback)
            "getScreenBrightness" -> getBrightness(callback)
            "setKeepScreenOn" -> setKeepScreenOn(param, callback)
            "enableUserCaptureScreenListener" -> handleUserCaptureScreenListener(
                event,
                param,
                callback
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Stops the listener so it no longer sends events to the destroyed activity. No caller
        // waits here, so the callback is null.
        stopScreenShotListening(null)
    }
}
