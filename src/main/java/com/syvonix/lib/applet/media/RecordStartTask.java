/*
 * Creates the video recorder on the camera thread and starts writing to a new MP4 file named after
 * the current time in milliseconds. It then routes the camera's preview frames through the
 * transform chain for the current side into the recorder.
 */
package com.syvonix.lib.applet.media;

import com.syvonix.lib.applet.media.codec.AvManager;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

final class RecordStartTask implements Runnable {
    final StartRecordAction action;

    @Override
    public final void run() {
        //1.获取Video缓存目录
        final File dir = CameraWrapper.getConfig(action.wrapper).getVideoDir();
        //2.生成一个带时间的录像文件
        final String fileName = System.currentTimeMillis() + ".mp4";
        final File output = new File(dir, fileName);
        //3.获取输出画面的尺寸
        final Pair pair = CameraWrapper.getSurfaceSize(action.wrapper);
        final CameraPreview.FrameSize size = (CameraPreview.FrameSize) pair.getFirst();
        //4.创建录制器并开始写入输出文件
        final AvManager created = new AvManager(action.wrapper.getContext());
        CameraWrapper.setRecorder(action.wrapper, created);
        AvManager started = CameraWrapper.getRecorder(action.wrapper);
        if (started != null) {
            String absolutePath = output.getAbsolutePath();
            Intrinsics.checkExpressionValueIsNotNull(absolutePath, "output.absolutePath");
            // The encoder starts before the frame handler is bound, so frames reach it only after
            // start has been called.
            started.start(absolutePath, size.getWidth(), size.getHeight());
        }
        //5.为录制器设置处理链并关联到相机
        final AvManager current = CameraWrapper.getRecorder(action.wrapper);
        if (current == null) {
            Intrinsics.throwNpe();
        }

        // selectPipeline also updates the shared zoom and size filters to fit this camera.
        current.getFrameHandler().setTransformChain(CameraWrapper.getSelectedPipeline(action.wrapper));
        final CameraPreview c = CameraWrapper.getCamera(action.wrapper);
        if (c != null) {
            final AvManager bound = CameraWrapper.getRecorder(action.wrapper);
            if (bound == null) {
                Intrinsics.throwNpe();
            }

            // From here on, each preview frame goes to the recorder's frame handler.
            c.setPreviewCallback(bound.getFrameHandler());
        }
    }

    RecordStartTask(StartRecordAction action) {
        this.action = action;
    }
}
