package com.syvonix.lib.applet.media;

import com.syvonix.lib.applet.media.codec.AvManager;

import java.io.File;

import kotlin.jvm.d.t;
import kotlin.o;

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
        final o pair = CameraWrapper.getSurfaceSize(action.wrapper);
        final CameraPreview.FrameSize size = (CameraPreview.FrameSize) pair.c();
        //4.创建录制器并开始写入输出文件
        final AvManager created = new AvManager(action.wrapper.getContext());
        // The recorder is stored before start, so hasRecorder is true from this point on.
        CameraWrapper.setRecorder(action.wrapper, created);
        AvManager started = CameraWrapper.getRecorder(action.wrapper);
        if (started != null) {
            String absolutePath = output.getAbsolutePath();
            t.b(absolutePath, "output.absolutePath");
            started.start(absolutePath, size.getWidth(), size.getHeight());
        }
        //5.为录制器设置处理链并关联到相机
        final AvManager current = CameraWrapper.getRecorder(action.wrapper);
        if (current == null) {
            t.n();
        }

        // selectPipeline updates the shared zoom and size filters before the chain is attached.
        current.getFrameHandler().setTransformChain(CameraWrapper.getSelectedPipeline(action.wrapper));
        final CameraPreview c = CameraWrapper.getCamera(action.wrapper);
        if (c != null) {
            final AvManager bound = CameraWrapper.getRecorder(action.wrapper);
            if (bound == null) {
                t.n();
            }

            // The preview callback is set last, so frames reach the recorder only after it has
            // started.
            c.setPreviewCallback(bound.getFrameHandler());
        }
    }

    RecordStartTask(StartRecordAction action) {
        this.action = action;
    }
}
