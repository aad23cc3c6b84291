/*
 * Holds one selectable filter option: a key handed to the list pages, display text, an optional
 * extra value and an observable selected flag for views to bind.
 */
package cn.galvizo.acg.act.fund.list.multi;

import androidx.databinding.ObservableBoolean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 基金筛选项 Model
 */
public final class FilterItem {
    @NotNull
    private String key;
    @NotNull
    private String text;
    @Nullable
    private Object extra;
    @NotNull
    private final ObservableBoolean selected;

    public FilterItem(@NotNull String key, @NotNull String text, @Nullable Object obj, boolean isSelected) {
        this.key = key;
        this.text = text;
        this.extra = obj;
        // The flag object is final and created once, so bindings to it stay valid while the
        // selection changes.
        this.selected = new ObservableBoolean(false);
        this.selected.set(isSelected);
    }

    @NotNull
    public final ObservableBoolean getSelected() {
        return selected;
    }

    @NotNull
    public final String getKey() {
        return key;
    }

    @NotNull
    public final String getText() {
        return text;
    }

    /**
     * Convenience form with no extra value, starting unselected.
     */
    public FilterItem(@NotNull String key, @NotNull String text) {
        this(key, text, null, false);
    }
}
