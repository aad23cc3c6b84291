/*
 * Looks up a stored domain certificate by host name and turns its text into a byte stream for
 * certificate loading. setCertificates supplies the list that findCertByDomain searches.
 * toCertStream then cleans and decodes the certificate string of a match.
 */
package com.syvonix.lib.applet.domain;

import com.syvonix.lib.applet.db.entity.DomainCrt;
import com.syvonix.lib.applet.tls.CertUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DomainCertStore {
    @Nullable
    private List<? extends DomainCrt> certificates;

    @Nullable
    public final DomainCrt findCertByDomain(@Nullable String domain) {
        // A null or blank domain never matches, and no lookup is possible until setCertificates
        // has been given a non-null list.
        if (domain == null || StringsKt.isBlank(domain)) return null;
        if (certificates == null) return null;
        for (DomainCrt domainCrt : certificates) {
            String domainCrtDomain = domainCrt.getDomain();
            Intrinsics.checkExpressionValueIsNotNull(domainCrtDomain, "domainCrt.domain");
            // Strip scheme, path and port (ASCII or full-width colon) before comparing
            String host = StringsKt.removePrefix(StringsKt.removePrefix(domainCrtDomain, "http://"), "https://");
            host = StringsKt.substringBefore(host, "/", host);
            host = StringsKt.substringBefore(host, ":", host);
            if (Intrinsics.areEqual(StringsKt.substringBefore(host, "：", host), domain)) {
                return domainCrt;
            }
        }
        return null;
    }

    @Nullable
    public final InputStream toCertStream(@NotNull DomainCrt domainCrt) {
        Intrinsics.checkParameterIsNotNull(domainCrt, "domainCrt");
        String crt = domainCrt.getCrt();
        Intrinsics.checkExpressionValueIsNotNull(crt, "crt");
        // Spaces and line feeds are removed so that wrapped certificate text decodes as one
        // string. Other whitespace, such as carriage returns or tabs, is kept.
        String crtStr = new Regex(" ").replace(crt, "");
        crtStr = new Regex("\n").replace(crtStr, "");
        if (crtStr == null || StringsKt.isBlank(crtStr)) return null;
        try {
            return new ByteArrayInputStream(CertUtils.decode(crtStr));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void setCertificates(@Nullable List<? extends DomainCrt> certificates) {
        this.certificates = certificates;
    }
}
