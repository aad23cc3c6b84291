/*
 * Configures an AAC audio encoder on top of BaseEncoder, for mono input at 44100 Hz and 64000 bits
 * per second, fed as Sample chunks of raw bytes. Timestamps come from each chunk's byte count
 * rather than a clock, so they advance by the audio duration the chunk holds. The running total
 * lives in presentationTimeUs and onStop zeroes it. The codec, the format and the muxer track
 * (taken from AvManager's audio slot) are supplied as overrides.
 */
package com.syvonix.lib.applet.media.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class AudioEncoder extends BaseEncoder<AudioEncoder.Sample> {
    
    private final int sampleRate;
    
    private final int channelCount;
    
    private final int bitRate;
    
    /**
     * Running sum of chunk durations in microseconds; only computeTimestamp adds to it.
     */
    private long presentationTimeUs;

    public AudioEncoder(@NotNull AvManager avManager) {
        super(avManager, "video-encoder");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(avManager, "avManager");
        sampleRate = 44100;
        channelCount = 1;
        bitRate = 64000;
    }

    @Override
    public long computeTimestamp(@NotNull AudioEncoder.Sample data) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "data");
        double size = (double) data.getSize();
        // Adds this chunk's duration, counting 2 bytes per sample per channel, and returns the new
        // total, which is the chunk's end time. Example: 4096 bytes / (44100*1*2 = 88200 bytes per
        // second) = 0.04644 s, so the total grows by 46439 µs, with the fraction truncated.
        return presentationTimeUs = presentationTimeUs + (long) (size * 1.0D / ((double) (sampleRate * channelCount * 2)) * 1000000.0D);
    }

    @Override
    @NotNull
    public byte[] prepareData(@NotNull AudioEncoder.Sample data) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "data");
        // Passes the array through when every byte is valid; otherwise copies only the first size
        // bytes, so unused trailing bytes never reach the encoder.
        return data.getBytes().length == data.getSize() ? data.getBytes() : Arrays.copyOf(data.getBytes(), data.getSize());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Zeroed so the next session's first chunk is timed from 0.
        presentationTimeUs = 0L;
    }

    @Override
    @NotNull
    public AvManager.Track createTrack(@NotNull AvManager avManager, @NotNull MediaFormat outputFormat) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(avManager, "avManager");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(outputFormat, "outputFormat");
        AvManager.Track track = avManager.addAudioTrack(outputFormat);
        // A null track ends in a NullPointerException instead of being returned.
        if (track == null) {
            kotlin.jvm.internal.Intrinsics.throwNpe();
        }
        return track;
    }

    @Override
    @NotNull
    public MediaCodec createCodec() {
        try {
            MediaCodec codec = MediaCodec.createEncoderByType("audio/mp4a-latm");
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
        MediaFormat format = MediaFormat.createAudioFormat("audio/mp4a-latm", sampleRate, channelCount);
        format.setString("mime", "audio/mp4a-latm");
        format.setInteger("bitrate", bitRate);
        format.setInteger("aac-profile", 2);
        format.setInteger("max-input-size", 8192);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(format, "MediaFormat.createAudioF\u2026MAX_INOUT_SIZE)\n        }");
        return format;
    }

    @Override
    public boolean isBufferFull(@NotNull AudioEncoder.Sample data) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "data");
        // True when the array is longer than the valid byte count, which is the same case where
        // prepareData makes a trimmed copy.
        return data.getBytes().length > data.getSize();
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

    public static final class Sample {
        
        private final int size;
        
        @NotNull
        private final byte[] bytes;
        public Sample(int size, @NotNull byte[] bytes) {
            this.size = size;
            this.bytes = bytes;
            // Size may equal the array length but not exceed it, so prepareData's copy never reads
            // past the array.
            if (size > bytes.length) {
                throw new IllegalArgumentException("size can not be larger than bytes.size");
            }
        }

        @NotNull
        public final byte[] getBytes() {
            return this.bytes;
        }

        public final int getSize() {
            return this.size;
        }
    }


    static {
        new Companion(null);
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(AudioEncoder.class.getSimpleName(), "AudioEncoder::class.java.simpleName");
    }

    
}
