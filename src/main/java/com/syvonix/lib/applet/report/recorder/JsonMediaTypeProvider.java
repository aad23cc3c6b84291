package com.syvonix.lib.applet.report.recorder;

import com.syvonix.lib.applet.c.b.d0;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

/**
 * Supplies the media type for report request bodies: JSON declared as UTF-8.
 */
final class JsonMediaTypeProvider extends Lambda<d0> implements kotlin.jvm.functions.Function0<d0> {
    public static final JsonMediaTypeProvider INSTANCE = new JsonMediaTypeProvider();

    @Override
    @Nullable
    public final d0 invoke() {
        return d0.d("application/json; charset=utf-8");
    }

    JsonMediaTypeProvider() {
        super(0);
    }
}
