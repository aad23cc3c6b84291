/*
 * Reuses byte arrays between frame transforms. Handed-out buffers sit in an in-use list and
 * returned ones in a recycled list, each with a byte total. acquire first takes a recycled buffer
 * of exactly the requested length and allocates only when none matches; release moves an in-use
 * buffer back to the recycled list. Pinned buffers are never entered in either list, so the pool
 * does not reuse them. logUsage prints each list's count and total.
 */
package com.syvonix.lib.applet.media.transform;

import com.syvonix.lib.applet.client.FinAppTrace;

import java.util.LinkedList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public final class FramePool {
    private final LinkedList<FramePool.PooledBuffer> inUse;
    private final LinkedList<FramePool.PooledBuffer> recycled;
    private long inUseBytes;
    private long recycledBytes;
    
    private static final String TAG;

    public FramePool() {
        this.inUse = new LinkedList();
        this.recycled = new LinkedList();
    }

    @NotNull
    public final FramePool.PooledBuffer acquire(int size, boolean pinned) {
        FramePool.PooledBuffer existingBuffer = null;
        int index = 0;

        for(int count = recycled.size(); index < count; ++index) {
            // Only an exact length match is reused: a recycled 460800-byte buffer serves a request
            // for 460800 bytes but not one for 460799.
            if (recycled.get(index).getBytes().length == size) {
                existingBuffer = recycled.remove(index);
                recycledBytes -= (long)existingBuffer.getBytes().length;
                break;
            }
        }

        if (existingBuffer == null) {
            // Mask 6 forces both flags to false, so a fresh buffer starts neither in use nor
            // pinned.
            existingBuffer = new FramePool.PooledBuffer(new byte[size], false, false, 6, (DefaultConstructorMarker)null);
        }

        existingBuffer.setPinned(pinned);
        // Pinned buffers are handed out untracked; release ignores them, so they never reach the
        // recycled list.
        if (!existingBuffer.isPinned()) {
            existingBuffer.setInUse(true);
            inUse.add(existingBuffer);
            inUseBytes += (long)existingBuffer.getBytes().length;
        }

        return existingBuffer;
    }

    public final void clear() {
        // Only the pool's bookkeeping is dropped; buffers already handed out keep their own flags.
        inUse.clear();
        inUseBytes = 0L;
        recycled.clear();
        recycledBytes = 0L;
    }

    public final void release(@NotNull FramePool.PooledBuffer stfBytes) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(stfBytes, "stfBytes");
        if (!stfBytes.isPinned()) {
            // The inUse flag makes a repeated release do nothing, since it is false after the
            // first release. Removal from the list matches by identity, because PooledBuffer does
            // not override equals.
            if (stfBytes.isInUse()) {
                inUse.remove(stfBytes);
                inUseBytes -= (long)stfBytes.getBytes().length;
                stfBytes.setInUse(false);
                recycled.add(stfBytes);
                recycledBytes += (long)stfBytes.getBytes().length;
            }
        }
    }

    public final void logUsage() {
        FinAppTrace.d(TAG, "showLog InUsing(" + this.inUse.size() + " - " + ByteCountFormatter.INSTANCE.formatBytes(this.inUseBytes) + ") Recycled(" + this.recycled.size() + " - " + ByteCountFormatter.INSTANCE.formatBytes(this.recycledBytes) + ")");
    }

    
    public static final class Companion {
        private Companion() {
        }

        
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final class PooledBuffer {
        
        @NotNull
        private final byte[] bytes;
        private boolean inUse;
        private boolean pinned;
        public PooledBuffer(@NotNull byte[] bytes, boolean inUse, boolean pinned) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(bytes, "bytes");
            this.bytes = bytes;
            this.inUse = inUse;
            this.pinned = pinned;
        }

        public PooledBuffer(byte[] bytes, boolean inUse, boolean pinned, int mask, DefaultConstructorMarker marker) {
            // Bit 2 of mask resets inUse and bit 4 resets pinned to false, whatever values are
            // passed.
            this(bytes, (mask & 2) != 0 ? false : inUse, (mask & 4) != 0 ? false : pinned);
        }

        @NotNull
        public final byte[] getBytes() {
            return this.bytes;
        }

        public final boolean isInUse() {
            return this.inUse;
        }

        public final void setInUse(boolean inUse) {
            this.inUse = inUse;
        }

        public final boolean isPinned() {
            return this.pinned;
        }

        public final void setPinned(boolean pinned) {
            this.pinned = pinned;
        }

    }

    static {
        new Companion(null);
        String simpleName = FramePool.class.getSimpleName();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(simpleName, "Pool::class.java.simpleName");
        // The log tag is the class's simple name.
        TAG = simpleName;
    }
    
}
