/*
 * Supplies a new WebViewCookieManager on each invoke, and its single INSTANCE is handed to a
 * Kotlin lazy delegate, so the manager is built only on first use.
 */
package com.syvonix.lib.applet.tbs;

import com.syvonix.lib.applet.modules.webview.WebViewCookieManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class CookieManagerFactory extends Lambda<WebViewCookieManager> implements Function0<WebViewCookieManager> {

    public static final CookieManagerFactory INSTANCE = new CookieManagerFactory();

    CookieManagerFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final WebViewCookieManager invoke() {
        return new WebViewCookieManager();
    }
}
