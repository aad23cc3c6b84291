/*
 * Declares what a camera preview must offer: lifecycle and state queries, focus and flash control,
 * and frame delivery through PreviewCallback, with frames optionally screened by
 * PreviewFrameFilter. FrameSize and CameraIdPair are small value holders returned by the size and
 * camera-id queries.
 */
package com.syvonix.lib.applet.media;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CameraPreview {
    void close();

    void focusAt(int x, int y, @NotNull String mode);

    @NotNull
    FrameSize getFixedSurfaceSize();

    int getOrientationDegrees();

    @NotNull
    FrameSize getPreviewSize();

    @NotNull
    CameraIdPair getSupportedCameraIds();

    boolean isPreviewing();

    void setFlashCallback(@Nullable SuccessCallback successCallback);

    void setFlashMode(@NotNull String flashMode);

    void setFrameFilter(@NotNull PreviewFrameFilter previewFrameFilter);

    void setOneShotFrameCallback(@NotNull PreviewCallback previewCallback);

    void setPreviewCallback(@NotNull PreviewCallback previewCallback);

    void setPreviewFrameCallback(@NotNull PreviewCallback previewCallback);

    /**
     * Holds two camera ids, where a negative id marks one that is absent. For example, new
     * CameraIdPair(0, -1) gives isFirstValid true and isSecondValid false.
     */
    public static final class CameraIdPair {
        private final int first;
        private final int second;

        public CameraIdPair(int first, int second) {
            this.first = first;
            this.second = second;
        }

        public final int getFirst() {
            return this.first;
        }

        public final int getSecond() {
            return this.second;
        }

        public final boolean isFirstValid() {
            return this.first >= 0;
        }

        public final boolean isSecondValid() {
            return this.second >= 0;
        }
    }

    /**
     * A mutable width and height pair. setSize replaces both values at once, so everyone sharing
     * an instance sees the new size.
     */
    public static class FrameSize {
        private int height;
        private int width;

        public FrameSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public final int getHeight() {
            return this.height;
        }

        public final int getWidth() {
            return this.width;
        }

        public final void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        @Override
        @NotNull
        public String toString() {
            // For example, width 640 and height 480 print as "Size(width=640, height=480)".
            return "Size(width=" + this.width + ", height=" + this.height + ")";
        }
    }

    public interface PreviewCallback {
        void onPreviewFrame(@NotNull byte[] data, @NotNull FrameSize frameSize);
    }

    public interface PreviewFrameFilter {
        boolean filter(@NotNull byte[] data, int orientation);
    }

    public interface SuccessCallback {
        void onResult(boolean success);
    }

    final class Companion {
        static final Companion INSTANCE = new Companion();

        private Companion() {
        }
    }
}
