/*
 * Places a camera preview inside a page and passes the page's insert and update camera requests to
 * the shared CameraManager, reporting each result as JSON through PageCore callbacks. setup must
 * run before any other call, since the page and config fields are late-initialized.
 * insertCameraWithPermission first asks for the CAMERA permission. If it is granted, insertCamera
 * parses the params, sizes and adds a CameraPreviewView, and attaches a controller keyed by the
 * webview id. Once that controller is ready it opens, optionally starts code scanning, replies
 * with the max zoom and binds the window listener, after which window focus changes resume or
 * pause the current controller.
 */
package com.syvonix.lib.applet.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.widget.FrameLayout
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.container.PageCore
import com.syvonix.lib.applet.media.CameraController
import com.syvonix.lib.applet.media.CameraManager
import com.syvonix.lib.applet.media.view.CameraPreviewView
import com.syvonix.lib.applet.model.CameraParams
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import com.syvonix.lib.applet.utils.ext.toPixels
import com.google.gson.Gson
import com.google.zxing.Result
import java.io.File
import java.util.Arrays
import org.json.JSONObject

/**
 * Hosts the camera preview of a page and answers the insertCamera / updateCamera calls.
 */
class CameraLayout : FrameLayout {

    companion object {
        private val TAG = CameraLayout::class.java.simpleName
    }

    private val gSon: Gson by lazy { Gson() }

    private lateinit var pageCore: PageCore
    private lateinit var appConfig: AppConfig

    constructor(context: Context) : super(context)

    fun setup(page: PageCore, appConfig: AppConfig) {
        this.pageCore = page
        this.appConfig = appConfig
    }

    /**
     * Context must be an Activity for the permission request; on refusal the page gets an
     * insertCamera:fail callback and no view is added.
     */
    fun insertCameraWithPermission(param: String?, callbackId: String?) {
        val onDenied = {
            JSONObject().run {
                put("errMsg", "insertCamera:fail")
                pageCore.invokeCallbackHandler(callbackId, toString())
            }
        }
        (context as Activity).checkPermissions(
            arrayOf(Manifest.permission.CAMERA),
            granted = { insertCamera(param, callbackId) },
            refused = { onDenied() })
    }

    /**
     * A reply is sent only for the flash and devicePosition commands and for the no-camera case; a
     * null param or any other cname returns with no callback, and a missing cname or data key
     * makes getString throw JSONException.
     */
    fun updateCamera(param: String?, callbackId: String?) {
        param ?: return
        if (!CameraManager.hasWorkingCamera()) {
            JSONObject().run {
                put("errMsg", "updateCamera:fail - no working camera")
                pageCore.invokeCallbackHandler(callbackId, this.toString())
            }
            return
        }
        JSONObject(param).run {
            when (getString("cname")) {
                "flash" -> {
                    val data = getString("data")
                    CameraManager.currentController.setFlashMode(data)
                    JSONObject().run {
                        put("errMsg", "updateCamera:ok")
                        pageCore.invokeCallbackHandler(callbackId, this.toString())
                    }
                }
                "devicePosition" -> {
                    // Toggles between cameras; the data field is not read for this command.
                    CameraManager.currentController.switchCamera()
                    JSONObject().run {
                        put("errMsg", "updateCamera:ok")
                        pageCore.invokeCallbackHandler(callbackId, this.toString())
                    }
                }
            }
        }
    }

    /**
     * Acts only when the permission is held, a working camera exists and the current controller is
     * open. Gaining focus resumes the preview; losing it queues work on CameraManager.runWhenReady
     * that pauses an active preview before reopening.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (!context.isPermissionGranted(Manifest.permission.CAMERA)) return
        if (!CameraManager.hasWorkingCamera()) return
        if (!CameraManager.currentController.isOpened) return
        if (hasWindowFocus) {
            CameraManager.currentController.resumePreview()
        } else {
            CameraManager.runWhenReady {
                if (isPreviewing) {
                    pausePreview()
                }
                reopen()
                cameraReady = true
            }
        }
    }

    private var cameraReady = false

    /**
     * A params string that Gson cannot parse is logged and dropped without any callback to the
     * page.
     */
    private fun insertCamera(param: String?, callbackId: String?) {
        val cameraParams = try {
            gSon.fromJson(param, CameraParams::class.java)
        } catch (t: Throwable) {
            t.printStackTrace(); return
        }
        this@CameraLayout.tag = cameraParams.cameraId
        // Null position fields fall back to 0; other values are truncated before conversion, so a
        // width of 320.9 becomes 320 and is then passed to toPixels.
        val layoutParams = LayoutParams(
            cameraParams.position.width?.toInt()?.toPixels(context) ?: 0,
            cameraParams.position.height?.toInt()?.toPixels(context) ?: 0
        )
        layoutParams.leftMargin = cameraParams.position.left?.toInt()?.toPixels(context) ?: 0
        layoutParams.topMargin = cameraParams.position.top?.toInt()?.toPixels(context) ?: 0
        val view = CameraPreviewView(context)
        this@CameraLayout.addView(view, layoutParams)
        // The temp directory is created if it is absent; both CameraOutput slots receive this same
        // path.
        val file = File(appConfig.getMiniAppTempPath(context))
        if (!file.exists()) {
            file.mkdirs()
        }
        val tmpFile = File(appConfig.getMiniAppTempPath(context))
        val controller = CameraManager.obtainController(
            cameraParams.webviewId, context
        )
        controller.attach(
            view,
            CameraController.CameraOutput(
                file,
                tmpFile
            ),
            object : CameraController.CameraListener {
                // Runs once the controller reports readiness, which is why open and the success
                // reply happen here rather than right after attach.
                override fun onCameraReady(wrapper: CameraController) {
                    controller.open(context, cameraParams)
                    if (cameraParams.isScanCodeMode) {
                        controller.setScanCallback(object : CameraController.ScanCallback {
                            override fun onScanResult(result: Result) {
                                JSONObject().apply {
                                    put("result", result.text)
                                    put("scanType", result.barcodeFormat.name)
                                    // rawBytes are rendered as a bracketed list such as [72, 105],
                                    // and charset is always reported as UTF-8 whatever the decoded
                                    // data.
                                    put("rawData", Arrays.toString(result.rawBytes))
                                    put("charset", Charsets.UTF_8.name())
                                    // Delivered through post so the subscribe handler runs on the
                                    // view's UI thread.
                                    post {
                                        pageCore.invokeSubscribeHandler(
                                            "onCameraScanCode",
                                            toString()
                                        )
                                    }
                                }
                            }
                        })
                    }
                    post {
                        JSONObject().apply {
                            put("errMsg", "insertCamera:ok")
                            put("maxZoom", view.maxZoom)
                            pageCore.invokeCallbackHandler(callbackId, toString())
                        }
                    }
                    // Binds windowListener under the same webview id that keyed obtainController,
                    // after the ok reply has been queued.
                    CameraManager.bind(
                        cameraParams.webviewId,
                        windowListener
                    )
                }
            })
    }

    /**
     * Created at construction with a reference to this layout, before any insertCamera call binds
     * it.
     */
    private val windowListener = EmptyMediaListener(this)

}
