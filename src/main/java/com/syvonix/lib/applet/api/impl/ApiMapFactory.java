/*
 * Supplies the empty insertion-ordered map that backs ExtensionApiRegistry. Its single INSTANCE is
 * handed to LazyKt.lazy, so invoke runs once, on the registry's first map access.
 */
package com.syvonix.lib.applet.api.impl;

import com.syvonix.lib.applet.interfaces.IApi;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class ApiMapFactory extends Lambda<Map<String, IApi>> implements Function0<Map<String, IApi>> {

    public static final ApiMapFactory INSTANCE = new ApiMapFactory();

    @Override
    @NotNull
    public final Map<String, IApi> invoke() {

        // Returns a new map on each call. The lazy delegate calls it only once and keeps the
        // result.
        return new LinkedHashMap<String, IApi>();
    }

    ApiMapFactory() {
        // Arity zero matches Function0's no-argument invoke.
        super(0);
    }
}
