/*
 * Keeps a stack of camera wrappers where only the newest one is active, and hands callers one
 * proxy that forwards each call to whichever wrapper is on top. Opening a different camera id
 * pauses the current camera and pushes a new wrapper; closing through the proxy pops it and
 * resumes the one below. Listener lists are kept per camera id and notified when their camera is
 * paused by another or resumed after the one above closes. A camera's list is dropped when that
 * camera is popped.
 */
package com.syvonix.lib.applet.media

import android.content.Context
import androidx.collection.SparseArrayCompat
import com.syvonix.lib.applet.client.FinAppTrace
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.LinkedList

internal object CameraManager {
    private val TAG = CameraManager::class.java.simpleName
    private val cameraStack = CameraStack()
    private val cameraListeners = SparseArrayCompat<LinkedList<MediaPlaybackListener>>()

    /**
     * Created once and returned from every open, so which camera a caller reaches changes as the
     * stack changes.
     */
    val proxyCamera: ICameraWrapper = Proxy.newProxyInstance(
        ICameraWrapper::class.java.classLoader,
        arrayOf(ICameraWrapper::class.java),
        CameraProxyHandler
    ) as ICameraWrapper

    fun openCamera(cameraId: Int, context: Context): ICameraWrapper {
        if (cameraStack.isEmpty()) {
            cameraStack.push(CameraWrapper(cameraId, context))
        } else {
            // Opening the id already on top pushes nothing. Example: opening 0 then 1 leaves the
            // stack as [1, 0], pauses camera 0 and sends onCameraClosed(0) to its listeners.
            cameraStack.peek()!!.let { lastCamera ->
                if (lastCamera.getCameraId() != cameraId) {
                    lastCamera.pause()
                    cameraStack.push(CameraWrapper(cameraId, context))
                    notifyListeners(lastCamera.getCameraId()) { it.onCameraClosed(lastCamera.getCameraId()) }
                }
            }
        }
        return proxyCamera
    }

    fun addCameraListener(cameraId: Int, callback: MediaPlaybackListener) {
        val listeners = listenersFor(cameraId)
        // Duplicates are skipped by equality, so one callback is not notified twice for the same
        // event.
        if (listeners.contains(callback)) return
        listeners.add(callback)
    }

    fun withCamera(block: ICameraWrapper.() -> Unit) {
        proxyCamera.block()
    }

    fun isCameraIdle(): Boolean {
        return !cameraStack.isEmpty()
    }

    fun closeCamera(cameraId: Int): Boolean {
        // Only the top wrapper is checked, and it is closed directly rather than through the
        // proxy, so this path does not pop the stack or resume the camera below.
        cameraStack.peek()?.let {
            if (it.getCameraId() == cameraId && it.isPreviewing()) {
                it.close()
                return true
            }
        }
        return false
    }

    private fun listenersFor(cameraId: Int): LinkedList<MediaPlaybackListener> {
        var listeners = cameraListeners[cameraId]
        if (listeners == null) {
            listeners = LinkedList()
            cameraListeners.put(cameraId, listeners)
        }
        return listeners
    }

    private fun notifyListeners(cameraId: Int, block: (MediaPlaybackListener) -> Unit) {
        // Iterates over a copy so a callback may add or remove listeners without disturbing the
        // loop.
        ArrayList(listenersFor(cameraId)).forEach(block)
    }

    private object CameraProxyHandler : InvocationHandler {
        override fun invoke(proxy: Any?, method: Method, args: Array<out Any>?): Any? {
            FinAppTrace.d(TAG, "onProxy method(${method.name})")
            // Matched by name, so a close call on the proxy pops the top camera, closes it and
            // removes its listeners. The camera beneath, if any, is resumed and its listeners get
            // onCameraResumed. On an empty stack this does nothing.
            return if (method.name == "close") {
                cameraStack.pop()?.let {
                    it.close()
                    listenersFor(it.getCameraId()).clear()
                    cameraListeners.remove(it.getCameraId())
                }
                cameraStack.peek()?.let {
                    it.resumeCamera()
                    notifyListeners(it.getCameraId()) { callback ->
                        callback.onCameraResumed(it.getCameraId())
                    }
                }
            } else {
                val camera = cameraStack.peek()
                    ?: throw IllegalStateException("You must obtain a camera before use it.")

                // A method without parameters arrives with null args, which cannot be spread, so
                // it is invoked with none.
                if (!args.isNullOrEmpty()) {
                    method.invoke(camera, *args)
                } else {
                    method.invoke(camera)
                }
            }
        }
    }

    /**
     * Index 0 of the list is the top, so push, peek and pop all work at the front; peek and pop
     * return null on an empty stack.
     */
    private class CameraStack {
        private val cameras = LinkedList<ICameraWrapper>()

        fun push(camera: ICameraWrapper) {
            cameras.add(0, camera)
        }

        fun isEmpty(): Boolean {
            return cameras.isEmpty()
        }

        fun peek(): ICameraWrapper? {
            return if (cameras.isEmpty()) null else cameras.first
        }

        fun pop(): ICameraWrapper? {
            return if (cameras.isEmpty()) null else cameras.removeAt(0)
        }
    }

    interface MediaPlaybackListener {
        fun onCameraClosed(cameraId: Int)
        fun onCameraResumed(cameraId: Int)
    }
}
