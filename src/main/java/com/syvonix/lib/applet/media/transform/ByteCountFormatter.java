/*
 * Turns a byte count into short text with a bytes, kb or mb unit; invoke lets it be used as a
 * one-argument function on any Number.
 */
package com.syvonix.lib.applet.media.transform;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ByteCountFormatter extends Lambda implements Function1 {
    public static final ByteCountFormatter INSTANCE = new ByteCountFormatter();
    
    @NotNull
    public final String formatBytes(long bytes) {
        // Integer division truncates: 1536 gives "1 kb" and 1048576 gives "1 mb".
        return bytes < 1024L ? bytes + " bytes" : (1024L <= bytes && 1048576L > bytes ? bytes / 1024L + " kb" : bytes / 1048576L + " mb");
    }

    ByteCountFormatter() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return this.formatBytes(((Number)value).longValue());
    }
}
