/*
 * Same name-to-IApi registry as ExtensionApiRegistry, but for web APIs, with its own map created
 * lazily through WebApiMapFactory. Every non-blank name in an api's apis() maps to that api.
 * Registering the same name again replaces the entry, and unregistering removes entries by name.
 */
package com.syvonix.lib.applet.api.impl;

import com.syvonix.lib.applet.interfaces.IApi;
import com.syvonix.lib.applet.sdk.api.IExtensionWebApiManager;

import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ExtensionWebApiRegistry implements IExtensionWebApiManager {

    /**
     * Lazily built on first access, and independent of the map in ExtensionApiRegistry.
     */
    private final kotlin.Lazy apiMapDelegate = LazyKt.lazy(WebApiMapFactory.INSTANCE);

    @NotNull
    public Map<String, IApi> getRegisteredApis() {

        // Returns the live insertion-ordered map. The caller sees later registrations and can
        // modify the registry.
        return getApiMap();
    }

    @Override
    public void registerApi(@NotNull IApi api) {
        Intrinsics.checkParameterIsNotNull(api, "api");

        // Nothing is registered when the api names are null or empty.

        String[] apis = api.apis();
        // A null or zero-length name array leaves the map untouched.
        boolean apiAuthorizedScopesIsNullOrEmpty = apis == null || apis.length == 0;
        if (apiAuthorizedScopesIsNullOrEmpty) {
            return;
        }

        Map<String, IApi> apiMap = getApiMap();
        for (String authorizedScope : apis) {
            // Blank or null names are skipped individually. For example, ["", "x"] registers only
            // "x".
            if (authorizedScope == null || StringsKt.isBlank(authorizedScope)) {
                continue;
            }

            // put replaces any earlier api stored under this name.
            apiMap.put(authorizedScope, api);
        }
    }

    @Override
    public void registerApis(@NotNull List<? extends IApi> apiList) {
        Intrinsics.checkParameterIsNotNull(apiList, "apiList");

        // An empty list returns at once. Otherwise registerApi runs on each item in order.
        if (apiList.isEmpty()) {
            return;
        }

        for (IApi api : apiList) {
            registerApi(api);
        }
    }

    @Override
    public void unregisterApi(@NotNull IApi api) {
        Intrinsics.checkParameterIsNotNull(api, "api");

        // Nothing to remove from an empty map.
        if (getApiMap().isEmpty()) {
            // Returning early also means apis() is not queried when the map is empty.
            return;
        }

        String[] apis = api.apis();
        boolean apiAuthorizedScopesIsNullOrEmpty = apis == null || apis.length == 0;
        if (apiAuthorizedScopesIsNullOrEmpty) {
            return;
        }

        Map<String, IApi> apiMap = getApiMap();
        for (String authorizedScope : apis) {
            // Removal is by name alone, so it also drops an entry that a different api registered
            // under this name.
            apiMap.remove(authorizedScope);
        }
    }

    @Override
    public void unregisterApis(@NotNull List<? extends IApi> apiList) {
        Intrinsics.checkParameterIsNotNull(apiList, "apiList");

        // A single emptiness check before the loop. unregisterApi repeats it for each item.
        if (getApiMap().isEmpty()) {
            return;
        }

        for (IApi api : apiList) {
            unregisterApi(api);
        }
    }

    private Map<String, IApi> getApiMap() {
        // The cast is unchecked but matches what WebApiMapFactory returns.
        return (Map<String, IApi>) apiMapDelegate.getValue();
    }
}
