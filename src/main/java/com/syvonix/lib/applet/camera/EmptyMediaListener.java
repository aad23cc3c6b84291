/*
 * Implements the media playback callbacks as no-ops, and the constructor ignores the layout it is
 * given.
 */
package com.syvonix.lib.applet.camera;

import com.syvonix.lib.applet.media.CameraManager;

public final class EmptyMediaListener implements CameraManager.MediaPlaybackListener {
    EmptyMediaListener(CameraLayout layout) {
    }

    @Override
    public void onProgress(int progress) {
    }

    @Override
    public void onStateChanged(int state) {
    }
}
