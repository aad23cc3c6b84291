/*
 * Action that startRecord passes to checkPermissions with the camera and audio permissions. It
 * starts recording on the shared controller, then reports "startRecord:ok" to any callback.
 */
package com.syvonix.lib.applet.api.camera

import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.media.CameraManager
import org.json.JSONObject

internal class StartRecordAction(private val callback: ICallback?) : () -> Unit {
    override fun invoke() {
        CameraManager.controller.startRecording()
        if (callback != null) {
            val data = JSONObject()
            data.put("errMsg", "startRecord:ok")
            callback.onSuccess(data)
        }
    }
}
