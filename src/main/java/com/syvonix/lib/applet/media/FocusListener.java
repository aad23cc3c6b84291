/*
 * Receives each focus result from the camera and, while the camera is previewing, either starts
 * the three-second focus timeout or cancels it and registers itself again.
 */
package com.syvonix.lib.applet.media;

/**
 * 相机对焦结果回调
 **/
public final class FocusListener
        implements CameraPreview.SuccessCallback {
    final CameraWrapper wrapper;

    /**
     * 处理对焦结果
     * @param success 是否对焦成功
     * **/
    @Override
    public void onResult(boolean success) {
        if (!CameraWrapper.isCameraAvailable(wrapper)) return;
        // A success starts focusTimeout. A failure cancels any pending timeout and posts a
        // FocusRunnable.
        if (success) {
            //延时执行对焦超时任务
            CameraWrapper.triggerFocusSchedule(wrapper);
        }else{
            //对焦失败
            //1.取消正在对焦
            CameraWrapper.cancelFocusWait(wrapper);
            //2.重新给相机设置对焦回调
            CameraWrapper.getCameraHandler(wrapper).post(new FocusRunnable(this));
        }
    }

    FocusListener(CameraWrapper wrapper) {
        this.wrapper = wrapper;
    }
}
