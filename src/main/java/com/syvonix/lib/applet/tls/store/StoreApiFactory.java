/*
 * Looks up the ServiceFactory client for INSTANCE and asks it for a StoreApi service
 * implementation.
 */
package com.syvonix.lib.applet.tls.store;

import com.syvonix.lib.applet.tls.ServiceFactory;

import org.jetbrains.annotations.NotNull;

public final class StoreApiFactory {
    @NotNull
    public static final StoreApi getStoreApi() {
        return ServiceFactory.getClient(ServiceFactory.INSTANCE).getService(StoreApi.class);
    }
}
