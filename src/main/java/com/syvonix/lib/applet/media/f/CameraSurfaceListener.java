package com.syvonix.lib.applet.media.f;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import org.jetbrains.annotations.NotNull;

/**
 * Feeds view size changes to the owner's size helper and runs a start deferred until the surface
 * exists.
 */
public final class CameraSurfaceListener implements TextureView.SurfaceTextureListener {

    CameraSurfaceListener(CameraController cameraController) {
        this.owner = cameraController;
    }

    @Override
    public void onSurfaceTextureAvailable(@NotNull SurfaceTexture surface, int width, int height) {
        CameraController.getSizeHelper(owner).update(width, height);
        Runnable startRunnable = CameraController.getPendingStart(owner);
        if (startRunnable != null) {
            // The deferred start runs once; it is cleared afterwards whether or not one was set.
            startRunnable.run();
        }
        CameraController.setPendingStart(owner, null);
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NotNull SurfaceTexture surface, int width, int height) {
        CameraController.getSizeHelper(owner).update(width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NotNull SurfaceTexture surface) {
        // Returning true lets the view release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NotNull SurfaceTexture surface) {

    }

    final CameraController owner;

}
