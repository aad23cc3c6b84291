/*
 * Every list store keeps its whole list in one file named by a fixed key, so each store path holds
 * one file. Each item is Gson JSON, encoded on its own and written as one line; loadAll decodes
 * line by line, which lets append add a line without rewriting the file. upsert, removeById and
 * removeAll read the full list through getAll, edit a mutable copy and write it back with saveAll,
 * so they pass through any subclass overrides of loadAll and saveAll.
 */
package com.syvonix.lib.applet.store;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stores a list of entities in one file, one encoded entry per line.
 */
public abstract class FileListStore<T> extends EntityStore<List<? extends T>> {

    @NotNull
    private final String defaultKey;

    public FileListStore(@NotNull Context context) {
        super(context);
        defaultKey = "data";
    }

    @Nullable
    public abstract T deserializeItem(@NotNull String content);

    @NotNull
    public abstract String itemKey(@NotNull T entity);

    @NotNull
    @Override
    public String serialize(@NotNull List<? extends T> entity) {
        // Joins raw JSON lines with no per-line encoding; the per-line encoded format that loadAll
        // reads is produced by saveAll and append.
        return CollectionsKt.joinToString(entity, "\n", "", "", -1, "...", new Function1<T, String>() {
            @Override
            public final String invoke(@NotNull T it) {
                String json = getGson().toJson(it);
                return json;
            }
        });
    }

    @NotNull
    @Override
    public List<T> deserialize(@NotNull String content) {
        // Empty lines are skipped and items that deserialize to null are dropped, so a trailing
        // newline adds no item.
        List<String> lines = StringsKt.split(content, new String[]{"\n"}, false, 0);
        List<T> result = new ArrayList<>();

        for (String line : lines) {
            if (line.length() > 0) {
                T item = deserializeItem(line);
                if (item != null) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    /**
     * Every list maps to the same key, so save, load, remove and clear all address the single data
     * file.
     */
    @Override
    @NotNull
    public String keyOf(@NotNull List<? extends T> entity) {
        return defaultKey;
    }

    public void clear() {
        remove(defaultKey);
    }

    public void append(@NotNull T entity) {
        File file = fileFor(defaultKey);
        ensureFile(file);

        String content = getGson().toJson(entity);
        // Each appended item is encoded alone and ended with a newline, matching the lines saveAll
        // writes, so loadAll reads old and new lines alike.
        FilesKt.appendText(file, encodeContent(content) + "\n", Charsets.UTF_8);
    }

    public void saveAll(@NotNull List<? extends T> list) {
        File file = fileFor(keyOf(list));
        ensureFile(file);

        String content = CollectionsKt.joinToString(list, "\n", "", "", -1, "...", new Function1<T, String>() {
            @NotNull
            @Override
            public final String invoke(@NotNull T it) {
                return encodeContent(serializeItem(it));
            }
        });
        // The trailing newline keeps a later append on its own line; an empty list writes a file
        // holding only a newline, which loadAll reads as an empty list rather than null.
        FilesKt.writeText(file, content + "\n", Charsets.UTF_8);
        Log.d("FileStore", "save " + file.getAbsolutePath() + " " + content);
    }

    @NotNull
    public String serializeItem(@NotNull T entity) {
        String json = getGson().toJson(entity);
        return json;
    }

    /**
     * Removes items whose itemKey equals the entity's, then adds the entity at the end; for
     * example [a, b, c] with a new b becomes [a, c, b]. A missing file counts as an empty list.
     */
    public final void upsert(@NotNull final T entity) {
        List<T> rawList = getAll();
        final List<T> list = rawList == null ? CollectionsKt.<T>emptyList() : rawList;
        List<T> result = CollectionsKt.toMutableList(list);

        CollectionsKt.removeAll(result, new Function1<T, Boolean>() {
            public boolean matches(@NotNull T it) {
                return Intrinsics.areEqual(itemKey(it), itemKey(entity));
            }

            @Override
            public Boolean invoke(T item) {
                return matches(item);
            }
        });
        result.add(entity);

        saveAll(result);
    }

    @Nullable
    public List<T> getAll() {
        return loadAll(defaultKey);
    }

    /**
     * Drops every item whose key equals id and rewrites the file, which creates it even when
     * nothing was stored before.
     */
    public final void removeById(@NotNull final String id) {
        List<T> rawList = getAll();
        final List<T> list = rawList == null ? CollectionsKt.<T>emptyList() : rawList;
        List<T> result = CollectionsKt.toMutableList(list);
        CollectionsKt.removeAll(result, new Function1<T, Boolean>() {
            public boolean matches(@NotNull T it) {
                return Intrinsics.areEqual(itemKey(it), id);
            }

            @Override
            public Boolean invoke(T item) {
                return matches(item);
            }
        });
        saveAll(result);
    }

    /**
     * Drops every stored item whose itemKey matches the key of any entity passed in, then rewrites
     * the whole file.
     */
    public final void removeAll(@NotNull final List<? extends T> entity) {
        List<T> rawList = getAll();
        final List<T> list = rawList == null ? CollectionsKt.<T>emptyList() : rawList;
        List<T> result = CollectionsKt.toMutableList(list);

        CollectionsKt.removeAll(result, new Function1<T, Boolean>() {
            public boolean matches(@NotNull T it) {
                List<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entity, 10));
                for (T item : entity) {
                    ids.add(itemKey(item));
                }

                return ids.contains(itemKey(it));
            }

            @Override
            public Boolean invoke(T item) {
                return matches(item);
            }
        });

        saveAll(result);
    }

    @Nullable
    public List<T> loadAll(@NotNull String id) {
        File file = fileFor(id);
        // null means no file exists yet, unlike an empty list, which means a file with no items.
        if (!file.exists()) {
            return null;
        }

        List<String> lines = FilesKt.readLines(file, Charsets.UTF_8);
        List<T> result = new ArrayList<>();

        for (String line : lines) {
            // Blank lines are skipped before decoding, and a line that deserializes to null is
            // dropped.
            if (!StringsKt.isBlank(line)) {
                T item = deserializeItem(decodeContent(line));
                if (item != null) {
                    result.add(item);
                }
            }
        }

        return result;
    }
}
