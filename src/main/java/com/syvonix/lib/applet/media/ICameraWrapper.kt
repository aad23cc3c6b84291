/*
 * Declares the operations a camera wrapper offers, from preview and flash to photos, recording and
 * code scanning, plus the callback types those operations report through. CameraManager exposes
 * this interface through a proxy that forwards calls to the camera on top of its stack.
 */
package com.syvonix.lib.applet.media

import android.content.Context
import com.syvonix.lib.applet.model.CameraParams
import com.google.zxing.Result
import java.io.File

internal interface ICameraWrapper {

    fun takePicture(path: String, callback: ErrorCallback)
    fun startRecording(preview: CameraPreview, output: CameraOutput, listener: CameraListener)
    fun stopRecord(callback: StringCallback? = null)
    fun setup(context: Context, params: CameraParams)
    /**
     * 预览
     */
    fun startPreview()
    fun stopPreview()
    fun isPreviewing(): Boolean
    /**
     * When called on CameraManager's proxy, this is intercepted to pop the top camera and resume
     * the previous one.
     */
    fun close()
    fun setFlashMode(flashMode: String)
    fun setScanCallback(callback: ScanCallback)
    fun getCameraId(): Int
    fun pause()
    fun resumeCamera(callback: ((Boolean) -> Unit)? = null)

    fun isRecording(): Boolean
    fun isPaused(): Boolean

    interface CameraListener {
        fun onCameraReady(camera: ICameraWrapper)
    }

    interface ErrorCallback {
        fun onSuccess(path: String)
        fun onError(error: Throwable)
    }

    interface RecordCallback {
        fun onRecordStopped(path: String, videoWidth: Int, videoHeight: Int)
    }

    interface StringCallback {
        fun onResult(result: String)
    }

    interface ScanCallback {
        fun onScanned(result: Result)
    }

    class CameraOutput(val photoDir: File, val videoDir: File)

    companion object
}
