package com.syvonix.lib.applet.media.f;

import android.hardware.Camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CameraParamsKt {

    /**
     * Reads the camera's parameters, lets block edit them, then writes them back; a null camera
     * does nothing.
     */
    public static final void updateParameters(@Nullable Camera camera, @NotNull Function1<? super Camera.Parameters, Unit> block) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters != null) {
            block.invoke(parameters);
        }
        camera.setParameters(parameters);
    }
}
