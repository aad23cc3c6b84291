/*
 * Starts recording only when the camera is previewing and no recorder exists; the setup itself
 * runs later as a RecordStartTask on the camera thread.
 */
package com.syvonix.lib.applet.media;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class StartRecordAction extends Lambda implements Function0 {

    final CameraWrapper wrapper;

    StartRecordAction(CameraWrapper cameraWrapper) {
        super(0);
        wrapper = cameraWrapper;
    }

    @Override
    public Object invoke() {
        startNow();
        return Unit.INSTANCE;
    }

    /**
     * 启动录制
     **/
    public final void startNow() {
        //相机是否可用
        if (!CameraWrapper.isCameraAvailable(wrapper)) return;

        //已有录制器时不再启动
        if (wrapper.hasRecorder()) return;

        //在相机线程中创建录制器
        CameraWrapper.getCameraHandler(wrapper).post(new RecordStartTask(this));
    }
}
