package com.syvonix.lib.applet.media.f;

import android.hardware.Camera;

import com.syvonix.lib.applet.media.preview.PreviewCallback;

import java.util.Iterator;
import java.util.LinkedList;

import org.jetbrains.annotations.Nullable;

public final class PreviewFrameCallback implements Camera.PreviewCallback {

    PreviewFrameCallback(CameraController cameraController) {
        this.owner = cameraController;
        this.listeners = new LinkedList<>();
    }

    @Override
    public void onPreviewFrame(@Nullable byte[] data, @Nullable Camera camera) {
        // Frames arriving with null data are dropped without notifying anyone.
        if (data != null) {
            // Copies the owner's callbacks first so iteration is unaffected if that collection
            // changes during a callback; cleared afterwards so none repeat on the next frame.
            listeners.addAll(CameraController.getPreviewCallbacks(owner));
            Iterator<PreviewCallback> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onFrame(data, owner.getPreviewSize());
            }
            listeners.clear();
        }
    }

    final CameraController owner;
    private final LinkedList<PreviewCallback> listeners;

}
