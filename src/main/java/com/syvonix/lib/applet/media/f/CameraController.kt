/*
 * Shows a live camera preview in a TextureView through the legacy android.hardware.Camera API and
 * offers preview frames, still pictures, focus and flash control. focusAt is the entry point: it
 * waits until a surface texture exists, opens the camera, works out the display orientation, picks
 * preview, thumbnail and picture sizes with chooseOptimalSize, and sets a transform matrix so the
 * preview fills the view. The camera field is the shared state: isPreviewing is just camera !=
 * null, and most methods return early without it. Frame listeners share one handler, which is
 * attached for the first listener and detached with the last; close releases the camera and clears
 * the listeners.
 */
package com.syvonix.lib.applet.media.f

import android.app.Activity
import android.content.Context
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.RectF
import android.hardware.Camera
import android.view.Surface
import android.view.TextureView
import com.syvonix.lib.applet.media.CameraPreview
import com.syvonix.lib.applet.media.CameraPreview.FrameSize
import java.util.LinkedList
import kotlin.math.max
import kotlin.math.min

internal class CameraController(context: Context) : TextureView(context), CameraPreview {

    companion object {
        private val TAG = CameraController::class.java.simpleName
        // Focus modes in order of preference; the flag tells whether autoFocus has to be triggered.
        private val FOCUS_MODES = listOf(
            "continuous-video" to false,
            "continuous-picture" to false,
            "auto" to true,
            "infinity" to false,
            "fixed" to false
        )
    }

    private var camera: Camera? = null
    /**
     * Stays -1 until focusAt opens a camera, then is compared with the requested id to decide
     * whether to reopen.
     */
    private var cameraId: Int = -1
    private var orientation: Int = 0
    /**
     * Holds the whole focusAt call when it arrives before a surface texture exists.
     */
    private var pendingStart: Runnable? = null
    /**
     * Blocks overlapping captures; it is cleared only when the filter accepts the picture.
     */
    private var takingPicture: Boolean = false
    private var cameraIds: CameraPreview.CameraIdPair? = null

    override val supportedCameraIds: CameraPreview.CameraIdPair
        get() {
            val info = Camera.CameraInfo()
            val count = Camera.getNumberOfCameras()
            var back = -1
            var front = -1
            // When several cameras share a facing, the highest index is kept; -1 means no camera
            // of that facing.
            for (i in 0 until count) {
                Camera.getCameraInfo(i, info)
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    back = i
                } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    front = i
                }
            }
            // The first pair computed is cached and returned on every later read.
            return cameraIds ?: CameraPreview.CameraIdPair(back, front).also { cameraIds = it }
        }

    override val orientationDegrees: Int
        get() = orientation

    /**
     * The same mutable instance is returned by getSurfaceSize and read as the view dimensions in
     * focusAt.
     */
    private val surfaceSize = FrameSize(0, 0)

    fun getSurfaceSize(): FrameSize {
        return surfaceSize
    }

    /**
     * focusAt sets this to preferResolution by a height that keeps the surface's aspect ratio.
     */
    override val fixedSurfaceSize = FrameSize(0, 0)

    override val previewSize: FrameSize = FrameSize(0, 0)
        get() {
            if (!isPreviewing) {
                return field.apply { setSize(0, 0) }
            }
            val size = camera!!.parameters.previewSize
            return field.apply { setSize(size.width, size.height) }
        }

    override val isPreviewing: Boolean
        get() = camera != null

    val maxZoom: Int
        get() {
            if (!isPreviewing) {
                return 0
            }
            return camera?.parameters?.maxZoom ?: 0
        }

    /**
     * Whether this list is empty decides if previewFrameHandler is attached to the camera.
     */
    private val previewCallbacks = LinkedList<CameraPreview.PreviewCallback>()

    private val previewFrameHandler = PreviewFrameHandler(this)

    val flashMode: String
        get() {
            return camera?.parameters?.flashMode ?: ""
        }

    private val errorCallback: Camera.ErrorCallback = CameraErrorLogger.instance

    init {
        // Goes to super because this class's own override throws, and installs the listener that
        // tracks the surface.
        super.setSurfaceTextureListener(CameraSurfaceListener(this))
    }

    override fun setSurfaceTextureListener(listener: TextureView.SurfaceTextureListener?) {
        throw UnsupportedOperationException("Do not call this for Camera1")
    }

    override fun setPreviewCallback(callback: CameraPreview.PreviewCallback) {
        if (previewCallbacks.contains(callback)) {
            return
        }
        // Only the first listener attaches the handler; if no camera is open at that moment,
        // nothing is attached.
        if (previewCallbacks.isEmpty()) {
            camera?.setPreviewCallback(previewFrameHandler)
        }
        previewCallbacks.add(callback)
    }

    override fun setOneShotFrameCallback(callback: CameraPreview.PreviewCallback) {
        // Runs an autofocus pass first when the focus mode calls for it, then hands the next
        // single frame to the callback with the current preview size.
        setFlashCallback(DefaultSuccessCallback())
        camera?.setOneShotPreviewCallback { bytes, _ ->
            if (bytes != null) {
                callback.onPreviewFrame(bytes, previewSize)
            }
        }
    }

    override fun setFrameFilter(filter: CameraPreview.PreviewFrameFilter) {
        if (!isPreviewing) {
            return
        }
        // A capture is already in progress.
        if (takingPicture) {
            return
        }
        takingPicture = true
        val flash = camera!!.parameters.flashMode
        // takePicture stops the preview. It is restarted only if the filter returns true;
        // otherwise takingPicture stays set and later calls return early.
        camera?.takePicture(null, null) { bytes, _ ->
            if (filter.onPictureTaken(bytes, orientation)) {
                camera?.startPreview()
                takingPicture = false
            }
        }
    }

    override fun setPreviewFrameCallback(callback: CameraPreview.PreviewCallback) {
        // Unknown listeners are ignored; removing the last one clears the camera's preview
        // callback.
        if (!previewCallbacks.contains(callback)) {
            return
        }
        previewCallbacks.remove(callback)
        if (previewCallbacks.isEmpty()) {
            camera?.setPreviewCallback(null)
        }
    }

    override fun close() {
        if (!isPreviewing) {
            return
        }
        // Callbacks are detached before stopPreview and release, so they are cleared before the
        // camera goes away.
        camera?.run {
            setErrorCallback(null)
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        previewCallbacks.clear()
        camera = null
    }

    override fun setFlashCallback(callback: CameraPreview.SuccessCallback?) {
        if (!isPreviewing) {
            return
        }
        var autoFocus = false
        // Only a current focus mode listed in FOCUS_MODES with its flag set, which means auto,
        // triggers autoFocus; in any other mode the callback is never passed on.
        FOCUS_MODES.firstOrNull { it.first == camera!!.parameters.focusMode }?.also {
            autoFocus = it.second
        }
        if (autoFocus) {
            camera?.autoFocus(FocusCallback(callback))
        }
    }

    override fun setFlashMode(flashMode: String) {
        if (!isPreviewing) {
            return
        }
        camera?.apply {
            updateParameters(this) {
                // An unchanged mode returns early and skips the preview restart.
                if (this.flashMode == flashMode) {
                    return@updateParameters
                }
                // The preview is stopped and restarted around the change; an unsupported mode
                // still causes the restart but leaves the flash as it was.
                camera!!.stopPreview()
                if (this.supportedFlashModes?.contains(flashMode) == true) {
                    this.flashMode = flashMode
                }
                camera!!.startPreview()
            }
        }
    }

    override fun focusAt(cameraId: Int, preferResolution: Int, flashMode: String) {
        // Without a surface texture the call is stored in pendingStart with the same arguments.
        if (surfaceTexture == null) {
            pendingStart = Runnable { focusAt(cameraId, preferResolution, flashMode) }
            return
        }
        if (isPreviewing) {
            // Asking for a different camera closes the current one and re-enters, which then takes
            // the opening path; asking for the open camera again does nothing.
            if (this.cameraId != cameraId) {
                close()
                focusAt(cameraId, preferResolution, flashMode)
            }
            return
        }

        orientation = calculateDisplayOrientation(cameraId)

        camera = Camera.open(cameraId)
        camera?.setDisplayOrientation(orientation)

        // Keeps the surface's aspect ratio: preferResolution 720 on a 1080x1920 surface gives
        // 720x1280. A zero surface width makes the float result Infinity or NaN, which toInt turns
        // into Int.MAX_VALUE or 0.
        val height = (preferResolution * 1.0f / surfaceSize.width * surfaceSize.height).toInt()
        fixedSurfaceSize.setSize(preferResolution, height)

        camera?.apply {
            updateParameters(this) {
                val previewSize = chooseOptimalSize(
                    surfaceSize.width,
                    surfaceSize.height,
                    orientation,
                    preferResolution,
                    this.supportedPreviewSizes
                )
                this.setPreviewSize(previewSize.width, previewSize.height)
                val thumbnailSize = chooseOptimalSize(
                    surfaceSize.width,
                    surfaceSize.height,
                    orientation,
                    preferResolution,
                    this.supportedJpegThumbnailSizes
                )
                this.setJpegThumbnailSize(thumbnailSize.width, thumbnailSize.height)
                // Passing previewSize as aspectRef gives the picture the preview's aspect ratio,
                // or reuses the preview size itself when the picture sizes include it.
                val pictureSize = chooseOptimalSize(
                    surfaceSize.width,
                    surfaceSize.height,
                    orientation,
                    preferResolution,
                    this.supportedPictureSizes,
                    previewSize
                )
                this.setPictureSize(pictureSize.width, pictureSize.height)
                if (this.supportedPreviewFormats.contains(ImageFormat.NV21)) {
                    this.previewFormat = ImageFormat.NV21
                }
                this.focusMode = bestFocusMode()
                val supportedFlashModes = this.supportedFlashModes
                if (supportedFlashModes != null) {
                    if (supportedFlashModes.contains(flashMode)) {
                        this.flashMode = flashMode
                    }
                }

                // The matrix depends on the chosen preview size, so it must come after the size
                // selection.
                setTransform(createTransformMatrix(previewSize, orientation, surfaceSize.width, surfaceSize.height))
            }
        }

        // The texture and error callback are attached before startPreview; cameraId is recorded
        // only after the preview starts.
        camera?.setPreviewTexture(surfaceTexture)
        camera?.setErrorCallback(errorCallback)
        camera?.startPreview()

        this.cameraId = cameraId
    }

    private fun calculateDisplayOrientation(cameraId: Int): Int {

        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)

        val degrees = when (activityOrientation()) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }

        // Front cameras are mirrored, hence the extra subtraction from 360. A back sensor at 90
        // with display rotation 90 gives (90-90+360)%360 = 0; a front sensor at 270 with rotation
        // 0 gives (360-270)%360 = 90.
        return if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            (360 - (info.orientation + degrees) % 360) % 360
        } else {
            (info.orientation - degrees + 360) % 360
        }
    }

    // Scales the preview so that it covers the whole view while staying centered.
    private fun createTransformMatrix(previewSize: Camera.Size, rotation: Int, viewWidth: Int, viewHeight: Int): Matrix {
        // At 90 or 270 the sensor-oriented size is swapped to match the upright view.
        val frameSize = when (rotation) {
            0, 180 -> FrameSize(previewSize.width, previewSize.height)
            else -> FrameSize(previewSize.height, previewSize.width)
        }
        return Matrix().apply {
            // The larger ratio makes the frame cover the view and crops the overflow. For a
            // 1080x2160 view and a 720x1280 frame, scale is max(1.5, 1.6875) = 1.6875 and the
            // render is 1215x2160, so dst runs from -67.5 to 1147.5 and 67.5 px is cut on each
            // side.
            val scale = Math.max(
                viewWidth * 1.0f / frameSize.width,
                viewHeight * 1.0f / frameSize.height
            )
            val renderWidth = scale * frameSize.width
            val renderHeight = scale * frameSize.height
            val src = RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
            val dst = RectF(
                -(renderWidth - viewWidth) / 2,
                -(renderHeight - viewHeight) / 2,
                (renderWidth + viewWidth) / 2,
                (renderHeight + viewHeight) / 2
            )
            setRectToRect(src, dst, Matrix.ScaleToFit.FILL)
        }
    }

    private fun activityOrientation(): Int {
        // Needs the view's context to be an Activity; any other context makes this cast throw.
        return (context as Activity).windowManager.defaultDisplay.rotation
    }

    private fun bestFocusMode(): String {
        val mode = camera!!.parameters
        val supportedFocusModes = mode.supportedFocusModes
        // Starts from the first supported mode so that a device with no listed mode still gets a
        // valid one; an empty list throws here. The loop then takes the first FOCUS_MODES entry
        // the device supports.
        var approachMode = supportedFocusModes[0]
        for ((s, _) in FOCUS_MODES) {
            if (supportedFocusModes.contains(s)) {
                approachMode = s
                break
            }
        }

        return approachMode
    }

    // Prefers a size with the aspect ratio of aspectRef; otherwise the smallest size that covers preferResolution.
    private fun chooseOptimalSize(cameraWidth: Int, cameraHeight: Int, rotation: Int, preferResolution: Int, choices: List<Camera.Size>, aspectRef: Camera.Size? = null): Camera.Size {
        // The height that goes with preferResolution at the surface's aspect ratio, e.g. 720 on
        // 1080x1920 gives 1280.
        val fallback = (preferResolution * 1.0f / cameraWidth * cameraHeight).toInt()

        // An exact match for aspectRef is returned as it is. Otherwise the last size with the same
        // ratio, compared as exact floats, whose shorter side reaches max(preferResolution,
        // fallback) is taken.
        val aspectOptions = if (aspectRef == null || choices.contains(aspectRef)) aspectRef else {
            choices.filter {
                it.width / aspectRef.width.toFloat() == it.height / aspectRef.height.toFloat() &&
                    min(it.width, it.height) >= max(preferResolution, fallback)
            }.lastOrNull()
        }

        if (aspectOptions != null) {
            return aspectOptions
        }

        // Sizes are swapped at 90 or 270 so they compare against the upright surface, and each
        // keeps its index to map back into choices.
        val indexedSizes = choices.mapIndexed { index, size ->
            if (rotation == 0 || rotation == 180) IndexedSize(index, size.width, size.height)
            else IndexedSize(index, size.height, size.width)
        }
        val sortedSizes = indexedSizes.filter {
            min(it.width, it.height) >= preferResolution
        }.sortedWith(SizeComparator(preferResolution))
        // Trace: a 1080x1920 surface, preferResolution 720, rotation 90 and choices 1920x1080,
        // 1280x720, 640x480 become 1080x1920, 720x1280, 480x640. The last is dropped, 720x1280
        // sorts first and meets 720 by 1280, so 1280x720 is returned. If nothing passes, the first
        // sorted size is used, then choices[0]; an empty list throws.
        val option = sortedSizes.filter {
            it.width >= preferResolution && it.height >= fallback
        }.firstOrNull() ?: sortedSizes.firstOrNull() ?: indexedSizes.first()

        return choices[option.index]
    }

    private class IndexedSize(val index: Int, width: Int, height: Int) : FrameSize(width, height)

    private class SizeComparator(private val minSide: Int) : Comparator<IndexedSize> {
        override fun compare(lhs: IndexedSize, rhs: IndexedSize): Int {
            // The key is (shorter side - minSide + 1) * longer side, so sizes that just meet the
            // minimum come first. With minSide 720, 1280x720 scores 1280 and 1920x1080 scores 361
            // * 1920 = 693120.
            val areaA = (min(lhs.width, lhs.height) - minSide + 1) * max(lhs.width, lhs.height)
            val areaB = (min(rhs.width, rhs.height) - minSide + 1) * max(rhs.width, rhs.height)
            return areaA.compareTo(areaB)
        }
    }

}
