/*
 * Configures an H.264 (video/avc) encoder on top of BaseEncoder for raw frame byte arrays of a
 * fixed width and height. Timestamps follow the wall clock from the first frame; the start is held
 * in startTimeUs and cleared by onStop. Frames go to the codec unchanged and are never reported as
 * needing trimming. The muxer track comes from AvManager's video slot.
 */
package com.syvonix.lib.applet.media.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class VideoEncoder extends BaseEncoder<byte[]> {
    
    private final int width;
    
    private final int height;
    
    private long startTimeUs;

    public VideoEncoder(@NotNull AvManager avManager, int width, int height) {
        super(avManager, "video-encoder");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(avManager, "avManager");
        this.width = width;
        this.height = height;
    }

    @Override
    public long computeTimestamp(@NotNull byte[] data) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "data");
        // Zero means no frame has been timed yet, so the first call fixes the start and later
        // calls measure from it. Example: a start at 1,000 ms (1,000,000 µs) and a frame at 1,041
        // ms give 41,000 µs.
        if (startTimeUs == 0L) {
            startTimeUs = nowMicros();
        }
        return nowMicros() - startTimeUs;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing lets the next session start again at zero.
        startTimeUs = 0L;
    }

    @Override
    @NotNull
    public AvManager.Track createTrack(@NotNull AvManager avManager, @NotNull MediaFormat outputFormat) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(avManager, "avManager");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(outputFormat, "outputFormat");
        AvManager.Track track = avManager.addVideoTrack(outputFormat);
        if (track == null) {
            // A null track ends in a NullPointerException.
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        return track;
    }

    @Override
    @NotNull
    public MediaCodec createCodec() {
        try {
            MediaCodec codec = MediaCodec.createEncoderByType("video/avc");
            kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(codec, "MediaCodec.createEncoderByType(MIME_TYPE)");
            return codec;
        } catch (Throwable error) {
            // The checked IOException that createEncoderByType may raise is rethrown unwrapped.
            throw sneakyThrow(error);
        }
    }

    @Override
    @NotNull
    public MediaFormat createFormat() {
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
        format.setString("mime", "video/avc");
        format.setInteger("color-format", 21);
        // Bitrate scales with pixel count at 6 bits per pixel: 1280x720 gives 5,529,600 bits per
        // second.
        format.setInteger("bitrate", width * height * 6);
        format.setInteger("frame-rate", 24);
        // The key-frame interval is in seconds, so at 24 frames per second a key frame is
        // requested about every 240 frames.
        format.setInteger("i-frame-interval", 10);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(format, "MediaFormat.createVideoF\u2026E_INTERVAL, 10)\n        }");
        return format;
    }

    @Override
    @NotNull
    public byte[] prepareData(@NotNull byte[] data) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "data");
        return data;
    }

    @Override
    public boolean isBufferFull(@NotNull byte[] data) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "data");
        return false;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    
    public static final class Companion {
        private Companion() {
        }

        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(VideoEncoder.class.getSimpleName(), "VideoEncoder::class.java.simpleName");
    }
}
