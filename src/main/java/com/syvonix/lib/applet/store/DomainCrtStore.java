/*
 * Stores the domain certificates of one organization as a single line-per-item file under a path
 * that includes the organization id, cached in memory; items are identified by their domain, so
 * upsert replaces an entry with the same domain.
 */
package com.syvonix.lib.applet.store;

import android.content.Context;

import com.syvonix.lib.applet.db.entity.DomainCrt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DomainCrtStore extends CachedListStore<DomainCrt> {

    @NotNull
    private final String organId;

    public DomainCrtStore(@NotNull Context context, @NotNull String organId) {
        super(context);
        this.organId = organId;
    }

    @NotNull
    @Override
    public String getStorePath() {
        return "/domaincrt/" + organId;
    }

    @Nullable
    @Override
    public DomainCrt deserializeItem(@NotNull String content) {
        return getGson().fromJson(content, DomainCrt.class);
    }

    @NotNull
    @Override
    public String itemKey(@NotNull DomainCrt entity) {
        String domain = entity.getDomain();
        return domain;
    }

}
