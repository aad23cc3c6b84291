package com.syvonix.lib.applet.domain;

import com.syvonix.lib.applet.db.entity.DomainCrt;
import com.syvonix.lib.applet.tls.CertUtils;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import kotlin.g0.i_2;
import kotlin.g0.l_2;
import kotlin.jvm.d.t;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DomainCertStore {
    @Nullable
    private List<? extends DomainCrt> certificates;

    @Nullable
    public final DomainCrt findCertByDomain(@Nullable String domain) {
        // A null or blank domain never matches.
        if (domain == null || l_2.r(domain)) return null;
        if (certificates == null) return null;
        for (DomainCrt domainCrt : certificates) {
            String domainCrtDomain = domainCrt.getDomain();
            t.b(domainCrtDomain, "domainCrt.domain");
            // Strip scheme, path and port (ASCII or full-width colon) before comparing
            if (t.a(l_2.w0(l_2.w0(l_2.w0(l_2.b0(l_2.b0(domainCrtDomain, "http://"), "https://"), "/", null, 2, null), ":", null, 2, null), "：", null, 2, null), domain)) {
                return domainCrt;
            }
        }
        return null;
    }

    @Nullable
    public final InputStream toCertStream(@NotNull DomainCrt domainCrt) {
        t.f(domainCrt, "domainCrt");
        String crt = domainCrt.getCrt();
        t.b(crt, "crt");
        // Spaces and newlines are stripped so a wrapped certificate body decodes as one string.
        String crtStr = new i_2(" ").c(crt, "");
        crtStr = new i_2("\n").c(crtStr, "");
        if (crtStr == null || l_2.r(crtStr)) return null;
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
