/*
 * Defines one step of a frame pipeline. transform takes a frame and the shared FramePool and
 * returns the output frame paired with a pooled buffer; isLast tells the step it produces the
 * chain's final frame. Frame pairs raw bytes with a FrameSize.
 */
package com.syvonix.lib.applet.media.transform;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public interface FrameTransform {
    @NotNull
    Pair<FrameTransform.Frame, FramePool.PooledBuffer> transform(@NotNull FrameTransform.Frame input, @NotNull FramePool pool, boolean isLast);

    public final class Frame {
        
        @NotNull
        private final byte[] bytes;
        
        @NotNull
        private final FrameSize size;
        public Frame(@NotNull byte[] bytes, @NotNull FrameSize size) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bytes, "bytes");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(size, "size");
            this.bytes = bytes;
            this.size = size;
        }

        public Frame(@NotNull byte[] bytes, int width, int height) {
            this(bytes, new FrameSize(width, height));
        }

        @NotNull
        public final byte[] getBytes() {
            return this.bytes;
        }

        public final int getHeight() {
            return this.size.getHeight();
        }

        @NotNull
        public final FrameSize getSize() {
            return this.size;
        }

        public final int getWidth() {
            return this.size.getWidth();
        }
    }

    public final class FrameSize {
        
        private final int width;
        
        private final int height;

        public final int getByteCount() {
            // Frame size at 1.5 bytes per pixel, with the halving done before the multiply:
            // 640x480 gives 307200/2*3 = 460800, while 3x3 gives 9/2*3 = 12.
            return this.width * this.height / 2 * 3;
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getWidth() {
            return this.width;
        }
        public FrameSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
