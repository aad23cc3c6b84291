/*
 * Keeps one record per applet, holding its last-use time and use count, in a cached line-per-item
 * file keyed by applet id.
 */
package com.syvonix.lib.applet.store;

import android.content.Context;

import com.syvonix.lib.applet.db.entity.FinApplet;
import com.syvonix.lib.applet.db.entity.UsedApplet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UsedAppletStore extends CachedListStore<UsedApplet> {

    public UsedAppletStore(@NotNull Context context) {
        super(context);
    }

    @NotNull
    @Override
    public String getStorePath() {
        return "/usedapplet";
    }

    @NotNull
    @Override
    public String itemKey(@NotNull UsedApplet entity) {
        return entity.getId();
    }

    @Nullable
    @Override
    public UsedApplet deserializeItem(@NotNull String content) {
        return getGson().fromJson(content, UsedApplet.class);
    }

    /**
     * Copies the applet's id, last-use time and use count into a UsedApplet and upserts it, so the
     * applet replaces its old record and moves to the end of the list.
     */
    public final void recordUse(@NotNull FinApplet applet) {
        String id = applet.getId();
        UsedApplet usedApplet = new UsedApplet(id, applet.getTimeLastUsed(), applet.getNumberUsed());
        upsert(usedApplet);
    }
}
