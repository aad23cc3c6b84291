/*
 * Keeps entities in an in-memory map under the same keys as their files, updated on save and
 * remove and filled on a load miss, so repeat loads skip reading and decoding disk.
 */
package com.syvonix.lib.applet.store;

import android.content.Context;

import androidx.collection.ArrayMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 通过内存维护持久化数据的缓存
 *
 * @param <T> 要维护持久化的类
 */
public abstract class CachedEntityStore<T> extends EntityStore<T> {

    @NotNull
    private final ArrayMap<String, T> cache = new ArrayMap<>();

    public CachedEntityStore(@NotNull Context context) {
        super(context);
    }

    @Override
    public void save(@NotNull T entity) {
        cache.put(keyOf(entity), entity);
        super.save(entity);
    }

    @Override
    public void remove(@NotNull String id) {
        cache.put(id, null);
        super.remove(id);
    }

    @Nullable
    @Override
    public T load(@NotNull String id) {
        T entity = cache.get(id);
        if (entity == null) {
            entity = super.load(id);
            // A miss on an absent file caches null, which still counts as a miss next time, so
            // disk is read again on each later load of that id.
            cache.put(id, entity);
        }

        return entity;
    }
}
