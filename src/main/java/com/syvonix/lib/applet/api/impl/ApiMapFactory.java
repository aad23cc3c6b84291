package com.syvonix.lib.applet.api.impl;

import com.syvonix.lib.applet.interfaces.IApi;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.c.a;
import kotlin.jvm.d.u;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the empty insertion-ordered map that backs the lazy delegate in ExtensionApiRegistry.
 */
final class ApiMapFactory extends u<Map<String, IApi>> implements a<Map<String, IApi>> {

    public static final ApiMapFactory INSTANCE = new ApiMapFactory();

    @Override
    @NotNull
    public final Map<String, IApi> invoke() {

        return new LinkedHashMap<String, IApi>();
    }

    ApiMapFactory() {
        // Arity 0: invoke takes no arguments.
        super(0);
    }
}
