/*
 * Lists the three outcomes of a URL domain check, with one predicate per constant so callers can
 * test a result directly.
 */
package com.syvonix.lib.applet.domain;

public enum DomainCheckResult {
    LEGAL, ILLEGAL_IN_BLACKLIST, ILLEGAL_NOT_IN_DOMAIN_LIST;

    public final boolean isIllegalInBlacklist() {
        return this == ILLEGAL_IN_BLACKLIST;
    }

    public final boolean isLegal() {
        return this == LEGAL;
    }

    public final boolean isIllegalNotInDomainList() {
        return this == ILLEGAL_NOT_IN_DOMAIN_LIST;
    }

}
