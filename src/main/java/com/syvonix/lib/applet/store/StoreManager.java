/*
 * Single entry point that hands out the stores: the applet and used-applet stores are built lazily
 * once, while domain certificate stores are made per organization id and report stores per API
 * endpoint, each kept in a map so repeat calls return the same instance. Every new store gets the
 * client's application context.
 */
package com.syvonix.lib.applet.store;

import com.syvonix.lib.applet.client.FinAppClient;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class StoreManager {

    @NotNull
    private static final Lazy appletStoreLazy = LazyKt.lazy(AppletStoreInitializer.INSTANCE);

    @NotNull
    private static final Lazy usedAppletStoreLazy = LazyKt.lazy(UsedAppletStoreInitializer.INSTANCE);

    public static final StoreManager INSTANCE = new StoreManager();

    private final Map<String, DomainCrtStore> domainStores = new LinkedHashMap<>();
    private final Map<String, ReportEventStore> reportStores = new LinkedHashMap<>();

    private StoreManager() {
    }

    @NotNull
    public final DomainCrtStore getDomainStore(@NotNull String organId) {
        DomainCrtStore store = domainStores.get(organId);
        if (store == null) {
            store = new DomainCrtStore(FinAppClient.INSTANCE.getApplication$finapplet_release(), organId);
            domainStores.put(organId, store);
        }

        return store;
    }

    @NotNull
    public final ReportEventStore getReportStore(@NotNull String apiUrl) {
        // Stores are keyed by the API URL without its scheme.
        String key = StringsKt.removePrefix(apiUrl, "https://");
        key = StringsKt.removePrefix(key, "http://");

        ReportEventStore store = reportStores.get(key);
        if (store == null) {
            store = new ReportEventStore(FinAppClient.INSTANCE.getApplication$finapplet_release(), key);
            reportStores.put(key, store);
        }

        return store;
    }


    @NotNull
    public final AppletStore getAppletStore() {
        return (AppletStore) appletStoreLazy.getValue();
    }

    @NotNull
    public final UsedAppletStore getUsedAppletStore() {
        return (UsedAppletStore) usedAppletStoreLazy.getValue();
    }
    
    
}
