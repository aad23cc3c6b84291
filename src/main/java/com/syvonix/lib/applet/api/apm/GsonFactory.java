/*
 * Lazy initializer that returns a new default Gson each time it is invoked; LazyKt.lazy runs it
 * once per handler.
 */
package com.syvonix.lib.applet.api.apm;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class GsonFactory extends Lambda<Gson> implements Function0<Gson> {
    public static final GsonFactory instance = new GsonFactory();

    @Override
    @NotNull
    public final Gson invoke() {
        return new Gson();
    }

    GsonFactory() {
        // Arity 0: takes no arguments.
        super(0);
    }
}
