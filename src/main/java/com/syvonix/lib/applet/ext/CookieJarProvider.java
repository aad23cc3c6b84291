/*
 * Supplies the factory for the shared cookie jar, pairing an in-memory store with a store bound to
 * the applet process activity; HttpClientKt hands INSTANCE to a lazy holder, so invoke runs at
 * most once there.
 */
package com.syvonix.lib.applet.ext;

import com.syvonix.lib.applet.client.FinAppProcessClient;
import com.syvonix.lib.applet.tls.cookiejar.CookieJarWrapper;
import com.syvonix.lib.applet.tls.cookiejar.cache.MemoryCookieStore;
import com.syvonix.lib.applet.tls.cookiejar.persistence.ActivityCookieStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class CookieJarProvider extends Lambda<CookieJarWrapper> implements Function0<CookieJarWrapper> {
    public static final CookieJarProvider INSTANCE = new CookieJarProvider();

    CookieJarProvider() {
        super(0);
    }

    @Override
    @NotNull
    public final CookieJarWrapper invoke() {
        // The activity is read when invoke runs, and whatever it is then, including null, goes to
        // the persistent store.
        return new CookieJarWrapper(new MemoryCookieStore(), new ActivityCookieStore(FinAppProcessClient.INSTANCE.getAppletProcessActivity()));
    }
}
