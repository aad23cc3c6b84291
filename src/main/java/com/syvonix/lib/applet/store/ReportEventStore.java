/*
 * Queues report events for one API endpoint in a line-per-item file, adding them one at a time
 * with append. count mirrors the number of stored events while it is known: it is set from the
 * list on saveAll and loadAll, raised by one on addEvent, and reset to null on remove, when the
 * file's contents are no longer known.
 */
package com.syvonix.lib.applet.store;

import android.content.Context;

import com.syvonix.lib.applet.db.entity.ReportEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReportEventStore extends FileListStore<ReportEvent> {

    @NotNull
    private final String apiUrl;

    private Integer count;

    public ReportEventStore(@NotNull Context context, @NotNull String apiUrl) {
        super(context);
        this.apiUrl = apiUrl;
    }

    public void addEvent(@NotNull ReportEvent event) {
        // An unknown count stays null rather than becoming 1, since earlier events may already be
        // on disk.
        if (count != null) {
            count = count + 1;
        }
        append(event);
    }

    @Override
    @NotNull
    public String itemKey(@NotNull ReportEvent entity) {
        String id = entity.getId();
        return id;
    }

    @Nullable
    @Override
    public ReportEvent deserializeItem(@NotNull String content) {
        return getGson().fromJson(content, ReportEvent.class);
    }

    @NotNull
    @Override
    public String getStorePath() {
        return "/reportevent/" + apiUrl;
    }

    @Override
    public void remove(@NotNull String id) {
        count = null;
        super.remove(id);
    }

    @Override
    public void saveAll(@NotNull List<? extends ReportEvent> list) {
        count = list.size();
        super.saveAll(list);
    }

    @Nullable
    @Override
    public List<ReportEvent> loadAll(@NotNull String id) {
        List<ReportEvent> result = super.loadAll(id);
        count = result == null ? null : result.size();
        return result;
    }
}
