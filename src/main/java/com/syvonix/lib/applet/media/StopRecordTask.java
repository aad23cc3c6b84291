/*
 * Stops the active recorder on the camera thread. It passes the recorder's frame handler to
 * setPreviewFrameCallback, stops the recorder with a StopRecordCallback, and resets both transform
 * chains.
 */
package com.syvonix.lib.applet.media;

import com.syvonix.lib.applet.media.codec.AvManager;

import kotlin.jvm.internal.Intrinsics;

final class StopRecordTask
        implements Runnable {
    final CameraController.StringCallback callback;//录制结果回调
    final CameraWrapper wrapper;

    @Override
    public final void run() {
        //是否存在视频录制器
        final AvManager existing = CameraWrapper.getRecorder(wrapper);
        // A stop that finds no recorder, such as a second queued stop, does nothing.
        if (existing == null) return;

        final CameraPreview c = CameraWrapper.getCamera(wrapper);
        if (c != null) {
            final AvManager current = CameraWrapper.getRecorder(wrapper);
            if (current == null) {
                Intrinsics.throwNpe();
            }

            c.setPreviewFrameCallback(current.getFrameHandler());
        }
        //停止录制并在结束后回调
        final AvManager stopping = CameraWrapper.getRecorder(wrapper);
        if (stopping != null) {
            // Completion is asynchronous; StopRecordCallback reports the file and clears the
            // recorder.
            stopping.stop(new StopRecordCallback(this));
        }
        //重置滤镜链条
        CameraWrapper.getScanPipeline(wrapper).reset();
        CameraWrapper.getPreviewPipeline(wrapper).reset();
    }

    StopRecordTask(CameraWrapper wrapper, CameraController.StringCallback callback) {
        this.wrapper = wrapper;
        this.callback = callback;
    }
}
