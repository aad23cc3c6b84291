/*
 * Stateless initializer for CoversManager's lazy Gson; each invocation builds a new default Gson,
 * which the calling lazy then caches for its own manager.
 */
package com.syvonix.lib.applet.cover;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class GsonProvider extends Lambda<Gson> implements Function0<Gson> {
	public static final GsonProvider INSTANCE = new GsonProvider();

	GsonProvider() {
		super(0);
	}

    @Override
	@NotNull
    public final Gson invoke() {
        return new Gson();
    }
}
