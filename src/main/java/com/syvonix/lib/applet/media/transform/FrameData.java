/*
 * Holds a frame's byte array; the constructor rejects null and keeps only the bytes, not the
 * width, height or degrees.
 */
package com.syvonix.lib.applet.media.transform;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public class FrameData {
    @NotNull
    private final byte[] bytes;

    @NotNull
    public final byte[] getBytes() {
        return this.bytes;
    }

    public FrameData(@NotNull byte[] data, int width, int height, int degrees) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.bytes = data;
    }
}
