/*
 * Registers the given FocusListener on the wrapper's camera again, if the camera still exists.
 */
package com.syvonix.lib.applet.media;

/**
 * 再次关联相机的回调到FocusListener上
 **/
final class FocusRunnable implements Runnable {
    final FocusListener listener;

    @Override
    public final void run() {
        final CameraPreview c = CameraWrapper.getCamera(listener.wrapper);
        if (c != null) {
            c.setFlashCallback(listener);
        }
    }

    FocusRunnable(FocusListener focusListener) {
        listener = focusListener;
    }
}
