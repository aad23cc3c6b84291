/*
 * Keeps the name-to-IApi table for extension APIs. Each IApi is stored once under every non-blank
 * name returned by its apis(). The map is created lazily through ApiMapFactory, keeps insertion
 * order, and is returned live by getRegisteredApis. Its state is separate from
 * ExtensionWebApiRegistry's map.
 */
package com.syvonix.lib.applet.api.impl;

import com.syvonix.lib.applet.interfaces.IApi;
import com.syvonix.lib.applet.sdk.api.IExtensionApiManager;

import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ExtensionApiRegistry implements IExtensionApiManager {

    /**
     * The lazy delegate creates the map on first use through ApiMapFactory.INSTANCE.
     */
    private final kotlin.Lazy apiMapDelegate = LazyKt.lazy(ApiMapFactory.INSTANCE);

    @Override
    @NotNull
    public Map<String, IApi> getRegisteredApis() {

        // Returns the live backing map, not a copy. Changes made by the caller alter the registry.
        return getApiMap();
    }

    @Override
    public void registerApi(@NotNull IApi api) {
        Intrinsics.checkParameterIsNotNull(api, "api");

        // Nothing is registered when the api names are null or empty.

        String[] apis = api.apis();
        // A null or zero-length apis() array registers nothing.
        boolean apiAuthorizedScopesIsNullOrEmpty = apis == null || apis.length == 0;
        if (apiAuthorizedScopesIsNullOrEmpty) {
            return;
        }

        Map<String, IApi> apiMap = getApiMap();
        for (String authorizedScope : apis) {
            // Null, empty and whitespace-only names are skipped. The other names of the same api
            // are still registered.
            if (authorizedScope == null || StringsKt.isBlank(authorizedScope)) {
                continue;
            }

            // A name that is already present is overwritten, so the last api registered under it
            // wins. An api with names ["a","b"] yields two entries.
            apiMap.put(authorizedScope, api);
        }
    }

    @Override
    public void registerApis(@NotNull List<? extends IApi> apiList) {
        Intrinsics.checkParameterIsNotNull(apiList, "apiList");

        // Each api in the list goes through registerApi in list order, so a later item wins a
        // shared name.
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
            // Returning early also avoids calling api.apis() when the map is empty.
            return;
        }

        String[] apis = api.apis();
        boolean apiAuthorizedScopesIsNullOrEmpty = apis == null || apis.length == 0;
        if (apiAuthorizedScopesIsNullOrEmpty) {
            return;
        }

        Map<String, IApi> apiMap = getApiMap();
        for (String authorizedScope : apis) {
            // Removes whatever is stored under each name, even an entry put there by a different
            // api. Absent names are ignored.
            apiMap.remove(authorizedScope);
        }
    }

    @Override
    public void unregisterApis(@NotNull List<? extends IApi> apiList) {
        Intrinsics.checkParameterIsNotNull(apiList, "apiList");

        // Checks the emptiness only once up front. Each unregisterApi call checks it again.
        if (getApiMap().isEmpty()) {
            return;
        }

        for (IApi api : apiList) {
            unregisterApi(api);
        }
    }

    private Map<String, IApi> getApiMap() {
        // The unchecked cast holds because ApiMapFactory only ever produces Map<String, IApi>.
        return (Map<String, IApi>) apiMapDelegate.getValue();
    }
}
