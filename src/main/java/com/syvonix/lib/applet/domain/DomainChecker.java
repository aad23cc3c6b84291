/*
 * Decides whether URLs an applet uses for business pages, downloads, requests and uploads are
 * allowed, using the blacklist, whitelist and per-type domain lists in an AppRuntimeDomain. Each
 * public check picks its type's list and passes it to checkDomain, which records the URL and
 * applies the rules in a fixed order. A separate openUrl hands non-web URLs to the system or to
 * the document viewer. getCheckedUrl reads back the last URL checked for each type.
 */
package com.syvonix.lib.applet.domain;

import static com.syvonix.lib.applet.domain.DomainCheckResult.ILLEGAL_IN_BLACKLIST;
import static com.syvonix.lib.applet.domain.DomainCheckResult.ILLEGAL_NOT_IN_DOMAIN_LIST;
import static com.syvonix.lib.applet.domain.DomainCheckResult.LEGAL;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.client.FinAppTrace;
import com.syvonix.lib.applet.modules.documentviewer.DocumentViewerActivity;
import com.syvonix.lib.applet.rest.model.AppRuntimeDomain;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DomainChecker {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Maps a result to the local error page: type=0 for not in the domain list, type=1 for
         * blacklisted, and type=2 for anything else, including LEGAL.
         */
        @NotNull
        public final String getIllegalDomainPage(@NotNull DomainCheckResult checkResult) {
            Intrinsics.checkParameterIsNotNull(checkResult, "checkResult");
            return checkResult.isIllegalNotInDomainList() ? "file:///android_asset/web/illegal_domain.html?type=0"
                    : checkResult.isIllegalInBlacklist() ? "file:///android_asset/web/illegal_domain.html?type=1"
                    : "file:///android_asset/web/illegal_domain.html?type=2";
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Holds the last URL passed for each check type ("business", "download", "request", "upload"),
     * with later checks of a type overwriting earlier ones.
     */
    private final Map<String, String> checkedUrls;

    private final AppRuntimeDomain appRuntimeDomain;
    private final boolean skipCheck;

    public DomainChecker(@Nullable AppRuntimeDomain appRuntimeDomain, boolean skipCheck) {
        this.appRuntimeDomain = appRuntimeDomain;
        this.skipCheck = skipCheck;
        this.checkedUrls = new LinkedHashMap<>();
    }

    /**
     * Rules run in this order: skip flag, blank URL, blacklist, a ".*" whitelist entry, then the
     * type list followed by the whitelist. So a blacklisted URL is rejected even when the
     * whitelist holds ".*".
     */
    private DomainCheckResult checkDomain(final String type, List<String> domains, String url) {
        FinAppTrace.d("DomainChecker", "checkDomain : " + type + " " + domains + " " + url);
        // The URL is recorded before any early return, so it is kept even when checking is skipped
        // or the URL is blank.
        checkedUrls.put(type, url);
        if (skipCheck) return LEGAL;
        if (url == null || StringsKt.isBlank(url)) return ILLEGAL_NOT_IN_DOMAIN_LIST;
        List<String> blacklistDomains = appRuntimeDomain == null || appRuntimeDomain.getBlacklist() == null ?
                null : appRuntimeDomain.getBlacklist().getDomains();
        String inBlacklist = null;
        if (blacklistDomains != null) {
            for (String domain : blacklistDomains) {
                if (!StringsKt.isBlank(domain) && StringsKt.startsWith(url, domain, false)) {
                    inBlacklist = domain;
                    break;
                }
            }
        }
        if (inBlacklist != null) {
            FinAppTrace.d("DomainChecker", "url in blacklist");
            return ILLEGAL_IN_BLACKLIST;
        }
        List<String> whitelistDomains = appRuntimeDomain == null || appRuntimeDomain.getWhitelist() == null ?
                null : appRuntimeDomain.getWhitelist().getDomains();
        // Only an entry that is exactly the string ".*" allows every URL; other entries are not
        // treated as patterns.
        if (whitelistDomains != null && whitelistDomains.contains(".*")) {
            FinAppTrace.d("DomainChecker", "url is legal");
            return LEGAL;
        }
        // The type's domains come first and the whitelist after, and missing lists count as empty.
        // A URL with no list to match against is rejected.
        List<String> configDomains = CollectionsKt.plus(domains == null ? CollectionsKt.emptyList() : domains, whitelistDomains == null ? CollectionsKt.emptyList() : whitelistDomains);
        if (configDomains == null || configDomains.isEmpty()) {
            FinAppTrace.d("DomainChecker", "url not in domain list");
            return ILLEGAL_NOT_IN_DOMAIN_LIST;
        }
        String inUrls = null;
        for (String domain : configDomains) {
            if (!StringsKt.isBlank(domain) && matchesDomain(url, domain)) {
                inUrls = domain;
                break;
            }
        }
        if (inUrls == null) {
            FinAppTrace.d("DomainChecker", "url not in domain list");
            return ILLEGAL_NOT_IN_DOMAIN_LIST;
        }
        FinAppTrace.d("DomainChecker", "url is legal");
        return LEGAL;
    }

    private static boolean matchesDomain(String url, String domain) {
        if (!StringsKt.startsWith(url, domain, false)) return false;
        int end = domain.length();
        if (url.length() == end) return true;
        char last = domain.charAt(end - 1);
        // A domain ending in '/', '?' or '#' already marks its own boundary, so any continuation
        // is accepted.
        if (last == '/' || last == '?' || last == '#') return true;
        char next = url.charAt(end);
        if (next == '/' || next == '?' || next == '#') return true;
        if (next != ':') return false;
        // After a colon, one or more digits are skipped as a port. The port must then end the URL
        // or be followed by '/', '?' or '#'.
        int i = end + 1;
        while (i < url.length() && Character.isDigit(url.charAt(i))) i++;
        if (i == end + 1) return false;
        if (i == url.length()) return true;
        char after = url.charAt(i);
        return after == '/' || after == '?' || after == '#';
    }

    @NotNull
    public final DomainCheckResult checkBusinessUrl(@Nullable String url) {
        // URLs that URLUtil.isNetworkUrl rejects pass as LEGAL without being recorded. The
        // download, request and upload checks have no such shortcut.
        if (!URLUtil.isNetworkUrl(url)) return LEGAL;
        List<String> domains = (appRuntimeDomain == null || appRuntimeDomain.getBusiness() == null) ?
                null : appRuntimeDomain.getBusiness().getDomains();
        return checkDomain("business", domains, url);
    }

    /**
     * Returns true when the URL was taken over here, even if starting the activity failed, and
     * false when the caller should handle it.
     */
    public final boolean openUrl(@NotNull Context context, @NotNull String url) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(url, "url");
        // A tel: URL opens the dialer with the number filled in instead of calling it directly.
        if (StringsKt.startsWith(url, "tel:", false)) {
            try {
                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                FinAppTrace.e("DomainChecker", "start intent with url : " + url + " failed, " + e.getLocalizedMessage());
            }
            return true;
        }
        String scheme = context.getString(R.string.fin_applet_router_url_scheme);
        Intrinsics.checkExpressionValueIsNotNull(scheme, "context.getString(R.stri\u2026applet_router_url_scheme)");
        // Only the app's router scheme and the two fixed prefixes are sent as VIEW intents. Any
        // other URL goes to the document viewer if that viewer supports it, and is otherwise left
        // to the caller.
        if (!StringsKt.startsWith(url, scheme, false)
                && !StringsKt.startsWith(url, "alipay", false)
                && !StringsKt.startsWith(url, "weixin", false)) {
            if (DocumentViewerActivity.Companion.isSupported(url)) {
                DocumentViewerActivity.Companion.start(context, url, null);
                return true;
            }
            return false;
        }
        try {
            Intent intent = new Intent().setAction("android.intent.action.VIEW").setData(Uri.parse(url));
            Intrinsics.checkExpressionValueIsNotNull(intent, "Intent().setAction(Inten\u2026).setData(Uri.parse(url))");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            FinAppTrace.e("DomainChecker", "start intent with url : " + url + " failed, " + e.getLocalizedMessage());
        }
        return true;
    }

    @NotNull
    public final DomainCheckResult checkDownloadUrl(@Nullable String url) {
        List<String> domains = (appRuntimeDomain == null || appRuntimeDomain.getService() == null) ?
                null : appRuntimeDomain.getService().getDownload();
        return checkDomain("download", domains, url);
    }

    @NotNull
    public final DomainCheckResult checkRequestUrl(@Nullable String url) {
        List<String> domains = (appRuntimeDomain == null || appRuntimeDomain.getService() == null) ?
                null : appRuntimeDomain.getService().getRequest();
        return checkDomain("request", domains, url);
    }

    @NotNull
    public final DomainCheckResult checkUploadUrl(@Nullable String url) {
        List<String> domains = (appRuntimeDomain == null || appRuntimeDomain.getService() == null) ?
                null : appRuntimeDomain.getService().getUpload();
        return checkDomain("upload", domains, url);
    }

    @Nullable
    public final String getCheckedUrl(@NotNull String type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return checkedUrls.get(type);
    }
}
