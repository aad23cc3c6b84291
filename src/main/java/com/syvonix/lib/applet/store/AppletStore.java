/*
 * Persists each FinApplet as its own encoded JSON file under the applet store path, keyed by the
 * applet id, with the parent class's in-memory map in front of disk reads.
 */
package com.syvonix.lib.applet.store;

import android.content.Context;

import com.syvonix.lib.applet.db.entity.FinApplet;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppletStore extends CachedEntityStore<FinApplet> {
    public AppletStore(@NotNull Context context) {
        super(context);
    }

    @NotNull
    @Override
    public String getStorePath() {
        return "/applet";
    }

    @NotNull
    @Override
    public String keyOf(@NotNull FinApplet entity) {
        String id = entity.getId();
        return id;
    }

    @Nullable
    @Override
    public FinApplet deserialize(@NotNull String content) {
        return getGson().fromJson(content, FinApplet.class);
    }
}
