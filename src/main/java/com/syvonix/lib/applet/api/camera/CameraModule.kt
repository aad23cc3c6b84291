package com.syvonix.lib.applet.api.camera

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import com.syvonix.lib.applet.api.ApiListener
import com.syvonix.lib.applet.api.BaseApi
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.media.CameraController
import com.syvonix.lib.applet.media.CameraManager
import com.syvonix.lib.applet.media.video.CompressTask
import com.syvonix.lib.applet.media.g.VideoCompressParams
import com.syvonix.lib.applet.media.video.VideoSlimmer
import com.syvonix.lib.applet.modules.permission.checkPermissions
import com.syvonix.lib.applet.modules.permission.isPermissionGranted
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat

class CameraModule(activity: Activity, apiListener: ApiListener) : BaseApi(activity) {

    companion object {
        private val TAG = CameraModule::class.java.simpleName
    }

    /**
     * Delivers the stopRecord and takePhoto success results on the main looper, whichever thread
     * the controller or compression listeners call from.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the compression started by stopRecord. The onCancel and onComplete handlers reset it
     * to null, and onDestroy cancels it.
     */
    private var compressTask: CompressTask? = null

    /**
     * This is the only event name the module registers. The actual operation arrives in param's
     * "cname".
     */
    override fun apis(): Array<String> {
        return arrayOf(
            "cameraContextInvoke"
        )
    }

    /**
     * A null event or param is ignored with no callback. Each recognised cname returns after it is
     * handled, so only unmatched values reach the final log.
     */
    override fun invoke(event: String?, param: JSONObject?, callback: ICallback?) {
        if (event == null || param == null) return
        FinAppTrace.d(TAG, "invoke: $param")

        val cname = param.getString("cname")
        if (cname != null) {
            when (cname) {
                "startRecord" -> {
                    startRecord(cname, callback)
                    return
                }
                "stopRecord" -> {
                    stopRecord(param, callback)
                    return
                }
                "takePhoto" -> {
                    takePhoto(param, callback)
                    return
                }
                "removeCamera" -> {
                    // getInt throws if "webviewId" is absent. The boolean from removeCamera
                    // chooses between the ok and fail errMsg.
                    val webviewId = param.getInt("webviewId")
                    if (CameraManager.removeCamera(webviewId)) {
                        if (callback != null) {
                            val data = JSONObject()
                            data.put("errMsg", "removeCamera:ok")
                            callback.onSuccess(data)
                        }
                    } else {
                        if (callback != null) {
                            val data = JSONObject()
                            data.put("errMsg", "removeCamera:fail")
                            callback.onFail(data)
                        }
                    }
                    return
                }
                "CameraFrameListenerStart" -> {
                    return
                }
                "CameraFrameListenerStop" -> {
                    return
                }
            }
        }

        // Reached only for cname values that none of the branches above matched; the callback is
        // never called here.
        FinAppTrace.d(TAG, "invoke event=$event param=$param")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any unfinished compression from stopRecord and drops the reference.
        compressTask?.cancel(true)
        compressTask = null
    }

    /**
     * Preconditions are checked in order: a working camera, not in scan mode, not already
     * recording. The first one that fails calls onFail with no data. eventName is the cname,
     * passed on to the two denial actions.
     */
    private fun startRecord(eventName: String, callback: ICallback?) {
        if (!CameraManager.hasWorkingCamera()) {
            FinAppTrace.trace(TAG, "startRecord fail(No working camera)")
            callback?.onFail()
            return
        }

        val controller = CameraManager.controller
        if (controller.isScanMode()) {
            FinAppTrace.trace(TAG, "startRecord fail(ScanMode)")
            callback?.onFail()
            return
        }

        if (controller.isRecording()) {
            FinAppTrace.trace(TAG, "startRecord fail(Already recording)")
            callback?.onFail()
            return
        }

        // onStart goes to checkPermissions positionally with the CAMERA and RECORD_AUDIO pair. The
        // other two actions fill the onUnauthorized and onDisableAuthorized slots.
        val onStart = StartRecordAction(callback)
        val onUnauthorized = UnauthorizedAction(callback, eventName)
        val onDisableAuthorized = DisableAuthorizedAction(callback, eventName)

        (context as Activity).checkPermissions(
            arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
            onStart,
            onUnauthorized = onUnauthorized,
            onDisableAuthorized = onDisableAuthorized
        )
    }

    /**
     * Same checks as startRecord, except that a recording must already be in progress.
     */
    private fun stopRecord(param: JSONObject, callback: ICallback?) {
        if (!CameraManager.hasWorkingCamera()) {
            FinAppTrace.trace(TAG, "stopRecord fail(No working camera)")
            callback?.onFail()
            return
        }

        val controller = CameraManager.controller
        if (controller.isScanMode()) {
            FinAppTrace.trace(TAG, "stopRecord fail(ScanMode)")
            callback?.onFail()
            return
        }

        if (!controller.isRecording()) {
            FinAppTrace.trace(TAG, "stopRecord fail(Not recording)")
            callback?.onFail()
            return
        }

        // A missing "data" object, a missing key or a non-boolean value all give false, so
        // compression happens only when it is explicitly requested.
        val compressed = try {
            param.getJSONObject("data").getBoolean("compressed")
        } catch (ignored: Throwable) {
            false
        }

        // Writes a thumbnail of the first frame, renames the video and reports both paths
        val finish: (String) -> Unit = { output ->
            val f = File(output)
            val mediaMetadataRetriever = MediaMetadataRetriever()
            mediaMetadataRetriever.setDataSource(output)
            val thumbnailBitmap = mediaMetadataRetriever.getFrameAtTime(0)
            val thumbnailFile = File(f.parentFile, "tmp_thumb_${f.name.replace(".mp4", ".jpg", false)}")
            val thumbnailOutputStream = FileOutputStream(thumbnailFile)
            thumbnailBitmap.compress(Bitmap.CompressFormat.JPEG, 75, thumbnailOutputStream)
            thumbnailOutputStream.flush()
            thumbnailOutputStream.close()
            mediaMetadataRetriever.close()
            mediaMetadataRetriever.release()
            thumbnailBitmap.recycle()
            val thumbnailPath = "finfile://${thumbnailFile.name}"

            val videoFile = File(f.parentFile, "tmp_${f.name}")
            f.renameTo(videoFile)
            val videoPath = "finfile://${videoFile.name}"

            mainHandler.post {
                // With a null callback the files are still written and renamed, but nothing is
                // reported.
                if (callback != null) {
                    val data = JSONObject()
                    data.put("errMsg", "stopRecord:ok")
                    data.put("tempThumbPath", thumbnailPath)
                    data.put("tempVideoPath", videoPath)
                    callback.onSuccess(data)
                }
            }
        }

        // The controller hands back the recorded file path. It either goes straight to finish or
        // is first compressed, and the compressed copy then goes to finish.
        controller.stopRecording(object : CameraController.StopRecordListener {
            override fun onStop(output: String) {
                if (compressed) {
                    val f = File(output)
                    val mediaMetadataRetriever = MediaMetadataRetriever()
                    mediaMetadataRetriever.setDataSource(f.absolutePath)
                    // The original dimensions are read only for the size comparison logged after
                    // compression.
                    val originWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                    val originHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    mediaMetadataRetriever.close()
                    mediaMetadataRetriever.release()

                    val compressedFile = File(f.parentFile, "cps-${f.name}")
                    // Storing the returned task lets onDestroy cancel it while compression is
                    // still running.
                    compressTask = VideoSlimmer.compress(f.absolutePath, compressedFile.absolutePath, VideoCompressParams.create(f.absolutePath), object : VideoSlimmer.CompressListener {
                        override fun onStart() {
                            FinAppTrace.d(TAG, "stopRecord VideoSlimmer.compress start")
                        }

                        override fun onSuccess(file: File) {
                            FinAppTrace.d(TAG, "stopRecord VideoSlimmer.compress onSuccess")
                            val mediaMetadataRetriever = MediaMetadataRetriever()
                            mediaMetadataRetriever.setDataSource(file.absolutePath)
                            val compressWidth = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                            val compressHeight = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                            mediaMetadataRetriever.close()
                            mediaMetadataRetriever.release()
                            // The percentage is compressed size over original size. For example,
                            // 500000 of 2000000 bytes logs "25.00%".
                            FinAppTrace.d(TAG, "stopRecord compressResult from(${Formatter.formatFileSize(context, f.length())}, [${originWidth} x ${originHeight}]) --> to(${Formatter.formatFileSize(context, compressedFile.length())}, [${compressWidth} x ${compressHeight}]) [${DecimalFormat("0.00").format(compressedFile.length() * 100.0f / f.length())}%]")

                            // finish is given compressedFile's path, not the listener's file
                            // argument.
                            finish(compressedFile.absolutePath)
                        }

                        // Reports failure with no data. The original recording is not deleted on
                        // this path.
                        override fun onError(t: Throwable?) {
                            FinAppTrace.d(TAG, "stopRecord VideoSlimmer.compress onError(${t?.message ?: "Unknown error"})")
                            callback?.onFail()
                        }

                        override fun onProgress(percent: Float, elapsed: Long) {

                        }

                        // Cancellation also reports failure, and the task reference is cleared so
                        // onDestroy will not cancel it again.
                        override fun onCancel() {
                            FinAppTrace.d(TAG, "stopRecord VideoSlimmer.compress onCancel")
                            callback?.onFail()
                            compressTask = null
                        }

                        // Deletes the uncompressed original, leaving only the cps- copy. timeCost
                        // / 1000 is integer division, so 2500 logs as 2s.
                        override fun onComplete(timeCost: Long) {
                            FinAppTrace.d(TAG, "stopRecord VideoSlimmer.compress onComplete(timeCost:${timeCost / 1000}s)")
                            f.delete()
                            compressTask = null
                        }
                    })

                } else {
                    // Without compression, the recorded file itself gets the thumbnail, the rename
                    // and the report.
                    finish(output)
                }
            }
        })
    }

    /**
     * Unlike startRecord, no permission is requested here. The CAMERA permission must already be
     * granted, otherwise the call fails at once with no data.
     */
    private fun takePhoto(param: JSONObject, callback: ICallback?) {
        if (!CameraManager.hasWorkingCamera()
            || !isPermissionGranted(context, Manifest.permission.CAMERA)) {
            callback?.onFail()
            return
        }

        val controller = CameraManager.controller
        if (controller.isScanMode()) {
            callback?.onFail()
            return
        }

        // Both "data" and its "quality" string are required; org.json throws if either is missing.
        val data = param.getJSONObject("data")
        val quality = data.getString("quality")

        controller.takePhoto(quality, object : CameraController.TakePhotoListener {
            override fun onTaken(output: String) {
                val f = File(output)
                val tempFile = File(f.parentFile, "tmp_${f.name}")
                f.renameTo(tempFile)
                val url = "finfile://${tempFile.name}"
                mainHandler.post {
                    if (callback != null) {
                        val data = JSONObject()
                        data.put("errMsg", "takePhoto:ok")
                        data.put("tempImagePath", url)
                        callback.onSuccess(data)
                    }
                }
            }

            override fun onError(e: Throwable) {
                callback?.onFail()
            }
        })
    }
}
