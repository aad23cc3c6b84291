/*
 * Runs a frame through an ordered list of FrameTransform steps, each taking the previous step's
 * output, and returns the last output. All steps share one FramePool, and a step's pooled buffer
 * is released only after the next step has read from it, so each input stays valid while in use.
 * An optional FrameDumper writes every step's output to a file during one process call and is then
 * dropped. reset clears the pool's bookkeeping.
 */
package com.syvonix.lib.applet.media.transform;

import android.content.Context;

import com.syvonix.lib.applet.client.FinAppTrace;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TransformChain {
    private final List<FrameTransform> transforms;
    private final FramePool pool;
    @Nullable
    private TransformChain.FrameDumper dumper;

    static {
        new Companion(null);
    }

    public TransformChain(@NotNull List<? extends FrameTransform> transforms, @Nullable TransformChain.FrameDumper dumper) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(transforms, "transforms");
        this.transforms = (List<FrameTransform>) transforms;
        this.dumper = dumper;
        this.pool = new FramePool();
    }

    public TransformChain(List transforms, TransformChain.FrameDumper dumper, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask drops the dumper, leaving it null.
        this(transforms, (mask & 2) != 0 ? null : dumper);
    }

    @NotNull
    public final FrameTransform.Frame process(@NotNull byte[] data, int width, int height) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "data");
        FrameTransform.Frame frame = new FrameTransform.Frame(data, width, height);
        DecimalFormat format = new DecimalFormat("00");
        long startTime = System.currentTimeMillis();
        FramePool.PooledBuffer sourceBuffer = null;
        int index = 0;

        for(final Iterator iterator = ((Iterable)transforms).iterator(); iterator.hasNext(); ++index) {
            Object item = iterator.next();
            // Guards the running index against int overflow, since the index also drives isLast
            // and the dump name.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            FrameTransform transform = (FrameTransform)item;
            FramePool framePool = pool;
            // The last step is told so. With an empty list no step runs, and the input bytes come
            // back wrapped in a Frame.
            boolean isLast = index == transforms.size() - 1;
            FrameTransform.Frame input = frame;
            Pair result = transform.transform(input, framePool, isLast);
            FrameDumper currentDumper = dumper;
            if (currentDumper != null) {
                // The file prefix is the two-digit step index plus the step's class name, such as
                // "03-" and the name for the fourth step.
                currentDumper.dump(format.format((long)index) + "-" + transform.getClass().getSimpleName(), (FrameTransform.Frame)result.getFirst());
            }

            if (sourceBuffer != null) {
                // The previous buffer is released only now, after the step that read it has
                // finished. The final step's buffer is not released here, so the returned frame's
                // bytes stay out of the recycled list.
                pool.release(sourceBuffer);
            }

            frame = (FrameTransform.Frame)result.getFirst();
            sourceBuffer = (FramePool.PooledBuffer)result.getSecond();
            pool.logUsage();
        }

        long endTime = System.currentTimeMillis();
        FinAppTrace.d("Transformers", "frame transform cost - " + (endTime - startTime));
        // Dropping the dumper means only the first processed frame is written out.
        dumper = null;
        return frame;
    }

    public final void reset() {
        pool.clear();
        pool.logUsage();
    }

    
    public static final class Companion {
        private Companion() {
        }

        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class FrameDumper {
        
        @NotNull
        private final Context context;
        public FrameDumper(@NotNull Context context) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(context, "context");
            this.context = context;
        }

        public final void dump(@NotNull String prefix, @NotNull FrameTransform.Frame data) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(prefix, "prefix");
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(data, "data");
            // The path is frames/<prefix><width>x<height>.yuv under the external cache directory;
            // missing folders are created and an existing file is overwritten.
            File path = new File(context.getExternalCacheDir(), "frames/" + prefix + data.getWidth() + "x" + data.getHeight() + ".yuv");
            if (!path.getParentFile().exists()) {
                path.getParentFile().mkdirs();
            }

            kotlin.io.FilesKt.writeBytes(path, data.getBytes());
        }
    }
}
