/*
 * Supplies a Kotlin zero-argument function that builds a new Gson on each invoke, shared through
 * the single INSTANCE object.
 */
package com.syvonix.lib.applet.camera;

import com.google.gson.Gson;

import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class GsonHolder extends Lambda<Gson> implements kotlin.jvm.functions.Function0<Gson> {
    public static final GsonHolder INSTANCE = new GsonHolder();

    GsonHolder() {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
    }

    @Override
    @NotNull
    public final Gson invoke() {
        return new Gson();
    }
}
