/*
 * Joins and splits byte arrays. The two-array merge copies both into a fresh array sized to their
 * sum. The array-of-arrays merge folds its entries left to right with that merge, and split cuts
 * one array into consecutive chunks of a fixed size.
 */
package com.syvonix.lib.applet.ext;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ByteArrayKt {
    @NotNull
    public static final byte[] merge(@NotNull byte[] $this$merge, @NotNull byte[] b) {
        int size = $this$merge.length;
        int bSize = b.length;
        byte[] result = new byte[size + bSize];
        System.arraycopy($this$merge, 0, result, 0, size);
        System.arraycopy(b, 0, result, size, bSize);
        return result;
    }

    @Nullable
    public static final byte[] merge(@NotNull byte[][] $this$merge) {
        int size = $this$merge.length;
        // No entries gives null, and a single entry is returned as the same array object.
        if (size == 0) {
            return null;
        } else if (size == 1) {
            return $this$merge[0];
        } else {
            byte[] result = $this$merge[0];
            for (int i = 1; i < size; i++) {
                byte[] b = $this$merge[i];
                // Null entries are skipped. Once the running result is null it stays null, so
                // {null, a, b} yields null.
                if (b != null) {
                    if (result != null) {
                        result = merge(result, b);
                    } else {
                        result = null;
                    }
                }
            }
            return result;
        }
    }

    @NotNull
    public static final byte[][] split(@NotNull byte[] $this$split, int size) {
        int contentSize = $this$split.length;

        // Ceiling gives the chunk count: 10 bytes with size 4 give 3 parts of 4, 4 and 2 bytes. An
        // empty array gives no parts.
        int partsNumber = (int) Math.ceil(contentSize / ((double) size));
        byte[][] parts = new byte[0][];

        for (int i = 0; i < partsNumber; i++) {
            int start = i * size;
            int end = start + size;
            if (end > contentSize) {
                end = contentSize;
            }

            // Each chunk is a new copy, and the parts array is rebuilt one element larger on every
            // pass.
            parts = kotlin.collections.ArraysKt.plus(parts, kotlin.collections.ArraysKt.copyOfRange($this$split, start, end));
        }

        return parts;
    }
}
