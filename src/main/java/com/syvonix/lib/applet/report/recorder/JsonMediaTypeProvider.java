/*
 * Singleton Function0 that CommonReporter passes to kotlin.LazyKt.lazy, so the JSON UTF-8 media
 * type for report bodies is parsed only on first use.
 */
package com.syvonix.lib.applet.report.recorder;

import okhttp3.MediaType;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

final class JsonMediaTypeProvider extends Lambda<MediaType> implements kotlin.jvm.functions.Function0<MediaType> {
    public static final JsonMediaTypeProvider INSTANCE = new JsonMediaTypeProvider();

    @Override
    @Nullable
    public final MediaType invoke() {
        return MediaType.parse("application/json; charset=utf-8");
    }

    JsonMediaTypeProvider() {
        super(0);
    }
}
