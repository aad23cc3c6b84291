/*
 * Decides whether and how to start the X5 web kernel, optionally clearing cookies for configured
 * domains. initTbs first honours the config's disable flag, then asks QbSdk whether X5 can load;
 * when it can and no cookie removal is asked for, it stops there. Otherwise it resets TBS if X5
 * cannot load, sets SDK options, installs a TbsDownloadListener and starts environment init, whose
 * callbacks notify AppletIpcManager and the optional TbsInitCallback. Both cookie-removal paths
 * share one lazily created cookie manager.
 */
package com.syvonix.lib.applet.tbs;

import android.content.Context;

import com.syvonix.lib.applet.client.FinAppConfig;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.ipc.AppletIpcManager;
import com.syvonix.lib.applet.modules.webview.WebViewCookieManager;
import com.tencent.smtt.sdk.QbSdk;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TbsInitializer {

    private final Context context;
    /**
     * getCookieManager casts this lazy value, so the factory must keep returning a
     * WebViewCookieManager.
     */
    private final Lazy cookieManager$delegate = LazyKt.lazy(CookieManagerFactory.INSTANCE);

    public TbsInitializer(@NotNull final Context context) {
        this.context = context;
    }

    /**
     * Kotlin default-argument bridge: each set bit in mask swaps one argument for its default, bit
     * 1 gives removeCookies false, bit 2 a null config, bit 4 a null callback; for example mask 6
     * keeps removeCookies and nulls the other two.
     */
    public static void initTbs$default(TbsInitializer initializer, boolean removeCookies, FinAppConfig finAppConfig, TbsInitCallback tbsInitCallback, int mask, Object marker) {
        if ((mask & 1) != 0) {
            removeCookies = false;
        }
        if ((mask & 2) != 0) {
            finAppConfig = null;
        }
        if ((mask & 4) != 0) {
            tbsInitCallback = null;
        }
        initializer.initTbs(removeCookies, finAppConfig, tbsInitCallback);
    }

    /**
     * Does nothing when there is no config or it lists no domains; otherwise the cookie manager is
     * created here if it does not exist yet.
     */
    private void removeCookies(final FinAppConfig finAppConfig) {
        if (finAppConfig != null) {
            final List<String> needToRemoveCookiesDomains = finAppConfig.getNeedToRemoveCookiesDomains();
            if (needToRemoveCookiesDomains != null) {
                getCookieManager().removeDomainCookies(needToRemoveCookiesDomains);
            }
        }
    }

    public final void initTbs(final boolean removeCookies, @Nullable final FinAppConfig finAppConfig, @Nullable final TbsInitializer.TbsInitCallback tbsInitCallback) {
        // Comparing with Boolean.TRUE treats a null config as not disabled.
        if (Intrinsics.areEqual(finAppConfig != null ? Boolean.valueOf(finAppConfig.isDisableTbs()) : null, Boolean.TRUE)) {
            FinAppTrace.d("TbsInitializer", "Tbs is disabled");
            if (tbsInitCallback != null) {
                tbsInitCallback.onTbsDisabled();
            }
            return;
        }
        final boolean canLoadX5 = QbSdk.canLoadX5(context);
        FinAppTrace.d("TbsInitializer", "Tbs canLoadX5 : " + canLoadX5);
        if (tbsInitCallback != null) {
            tbsInitCallback.onX5CanLoad(canLoadX5);
        }
        // With X5 loadable, init goes on only so cookies can be cleared after core init.
        if (canLoadX5) {
            if (!removeCookies) {
                return;
            }
        } else {
            // When X5 cannot load, TBS state is reset and cookies are removed at once, and
            // removeCookies is still true in onCoreInitFinished, so with it set the removal runs
            // twice.
            QbSdk.reset(context);
            if (removeCookies) {
                removeCookies(finAppConfig);
            }
        }
        QbSdk.disableSensitiveApi();
        QbSdk.setDownloadWithoutWifi(true);
        QbSdk.setTbsListener(new TbsDownloadListener(tbsInitCallback));
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                FinAppTrace.d("TbsInitializer", "onCoreInitFinished");
                AppletIpcManager.INSTANCE.onTbsCoreInitFinished();
                if (removeCookies) {
                    removeCookies(finAppConfig);
                }
            }

            @Override
            public void onViewInitFinished(final boolean isX5Core) {
                FinAppTrace.d("TbsInitializer", "onViewInitFinished isX5Core: " + isX5Core);
                TbsInitCallback callback = tbsInitCallback;
                if (callback != null) {
                    callback.onViewInitFinished2();
                }
            }
        });
    }

    private WebViewCookieManager getCookieManager() {
        return (WebViewCookieManager) cookieManager$delegate.getValue();
    }

    public interface TbsInitCallback {

         void onDownloadFinish(final boolean isDownloadFinish);

         void onDownloadProgress(final int progress);

         void onTbsDisabled();

         void onViewInitFinished2();

         void onX5CanLoad(final boolean isX5Core);
    }

    private static final Companion companion = new Companion();

    public static final class Companion {

        private Companion() {
        }
    }
}
