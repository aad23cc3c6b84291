/*
 * Decodes barcodes and QR codes from camera preview frames, one frame at a time. start() asks the
 * camera for a single frame on the main thread. The frame callback posts that frame to a
 * background HandlerThread, where ZXing decodes its luminance plane, first rotated to the camera
 * orientation and then unrotated. A miss or a repeat of the handled text requests another frame.
 * Otherwise the callback is told and a beep plays, and a new frame is requested only if the
 * callback returns true.
 */
package com.syvonix.lib.applet.camera

import android.content.Context
import android.media.MediaPlayer
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.media.CameraPreview
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer

class CodeScanner(
    context: Context,
    private val camera: CameraPreview,
    oneDimensional: Boolean,
    qrCode: Boolean
) {
    interface ScanCallback {
        /**
         * Returning true requests the next frame and marks this text as handled, so it is not
         * reported again while it stays in view. Returning false stops frame requests.
         */
        fun onScanResult(result: Result): Boolean
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the last callback return value, which together with lastResult decides whether a
     * decoded text is new.
     */
    private var resultHandled = false
    private var lastResult: Result? = null

    private var callback: ScanCallback? = null
    private var running = false

    private val scanThread = HandlerThread("Scanning")
    /**
     * Lazy because HandlerThread.getLooper returns null until the thread is started. The first use
     * comes from a frame delivered after start().
     */
    private val scanHandler by lazy {
        Handler(
            scanThread.looper,
            Handler.Callback { message ->
                if (message.what == 1) {
                    val bs = (message.obj as ByteArray)
                    val result = decodeWithPreviewSize(bs)
                    if (result == null) {
                        requestPreviewFrame()
                    } else if (!resultHandled || lastResult == null || (result.text != lastResult?.text)) {
                        val cb = callback
                        if (cb != null) {
                            val handle = cb.onScanResult(result)
                            playBeep()
                            if (handle) {
                                requestPreviewFrame()
                            }
                            resultHandled = handle
                        }
                    } else {
                        // Same code as the one already handled: keep scanning without reporting it again
                        requestPreviewFrame()
                    }
                    // Set even when decoding fails, so a frame without a code clears it. The same
                    // code seen after such a miss is reported again.
                    lastResult = result
                }
                true
            }
        )
    }

    private val previewCallback = object : CameraPreview.PreviewCallback {
        override fun onPreviewFrame(nv21Frame: ByteArray, frameSize: CameraPreview.FrameSize) {
            if (!running) return
            // Only one frame is in flight, because frames come from a one-shot callback that is
            // re-armed only after decoding.
            scanHandler.obtainMessage(1, nv21Frame).sendToTarget()
        }
    }

    private val reader = MultiFormatReader().apply {
        val formats = mutableListOf<BarcodeFormat>()
        if (oneDimensional) {
            formats.addAll(
                listOf(
                    BarcodeFormat.UPC_A,
                    BarcodeFormat.UPC_E,
                    BarcodeFormat.EAN_13,
                    BarcodeFormat.EAN_8,
                    BarcodeFormat.RSS_14,
                    BarcodeFormat.RSS_EXPANDED,
                    BarcodeFormat.CODE_39,
                    BarcodeFormat.CODE_93,
                    BarcodeFormat.CODE_128,
                    BarcodeFormat.ITF,
                    BarcodeFormat.CODABAR
                )
            )
        }
        if (qrCode) {
            formats.add(BarcodeFormat.QR_CODE)
        }
        setHints(
            mutableMapOf(
                DecodeHintType.POSSIBLE_FORMATS to formats,
                DecodeHintType.TRY_HARDER to true,
                DecodeHintType.CHARACTER_SET to Charsets.UTF_8
            )
        )
    }

    private val beepPlayer = MediaPlayer.create(context, R.raw.beep)

    private fun buildLuminanceSource(
        data: ByteArray,
        width: Int,
        height: Int,
        rotation: Int
    ): PlanarYUVLuminanceSource {
        // Only exactly 90 rotates the data. Every other orientation value uses the frame as it
        // arrives.
        return if (rotation == 90) {
            // Rotate the luminance plane clockwise so the source matches the displayed orientation
            val rotatedData = ByteArray(data.size)
            for (y in 0 until height) {
                for (x in 0 until width) {
                    // Pixel (x, y) moves to row x, column height-1-y of a plane that is height
                    // pixels wide. For example, with width 4 and height 2, pixel (0,0) lands at
                    // index 1. Only the first width*height bytes are written.
                    rotatedData[x * height + height - y - 1] = data[x + y * width]
                }
            }
            // Width and height swap to match the rotated plane. The final true asks ZXing to
            // mirror each row.
            PlanarYUVLuminanceSource(
                rotatedData,
                height,
                width,
                0,
                0,
                height,
                width,
                true
            )
        } else {
            PlanarYUVLuminanceSource(
                data,
                width,
                height,
                0,
                0,
                width,
                height,
                true
            )
        }
    }

    private fun decodeBitmap(bitmap: BinaryBitmap): Result? {
        val result = try {
            reader.decodeWithState(bitmap)
        } catch (e: Throwable) {
            null
        }
        // Runs after every attempt, whether it succeeded or failed, so no reader state carries
        // into the next decode.
        reader.reset()
        return result
    }

    private fun decodeWithPreviewSize(bs: ByteArray): Result? {
        camera.previewSize.let {
            return decodeWithRotation(bs, it)
        }
    }

    private fun decodeWithRotation(bs: ByteArray, frameSize: CameraPreview.FrameSize): Result? {
        val orientationDegrees = camera.orientationDegrees
        val source = buildLuminanceSource(bs, frameSize.width, frameSize.height, orientationDegrees)
        var res = decodeBitmap(BinaryBitmap(HybridBinarizer(source)))
        // If the rotated attempt fails, the unrotated frame is tried, so a code readable in either
        // orientation is found.
        if (res == null) {
            val original =
                buildLuminanceSource(bs, frameSize.width, frameSize.height, 0)
            res = decodeBitmap(BinaryBitmap(HybridBinarizer(original)))
        }
        return res
    }

    private fun playBeep() {
        beepPlayer.start()
    }

    @Synchronized
    private fun requestPreviewFrame() {
        // Posted to the main looper so the camera callback is always armed from the main thread,
        // even when called from the scan thread.
        mainHandler.post {
            camera.setOneShotFrameCallback(previewCallback)
        }
    }

    fun stop() {
        if (!running) return
        lastResult = null
        callback = null
        // quitSafely lets frame messages that are already due run before the looper exits.
        scanThread.quitSafely()
        beepPlayer.stop()
        beepPlayer.release()
        running = false
    }

    fun start(callback: ScanCallback) {
        if (running) return
        this.callback = callback
        scanThread.start()
        // Both channels are set to a tenth of full volume.
        beepPlayer.setVolume(0.1f, 0.1f)
        requestPreviewFrame()
        running = true
    }

}
