/*
 * Keeps the last list saved or loaded in one field so repeat loadAll calls skip the file read and
 * the per-line decode.
 */
package com.syvonix.lib.applet.store;

import android.content.Context;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 通过内存维护持久化数据的缓存
 *
 * @param <T> 要维护持久化的类
 */
public abstract class CachedListStore<T> extends FileListStore<T> {

    private List<? extends T> cachedList = null;

    public CachedListStore(@NotNull Context context) {
        super(context);
    }

    @Override
    public void remove(@NotNull String id) {
        cachedList = null;
        super.remove(id);
    }

    @Override
    public void saveAll(@NotNull List<? extends T> list) {
        // The caller's list is kept by reference, so later changes to it show up in loadAll
        // results.
        cachedList = list;
        super.saveAll(list);
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public List<T> loadAll(@NotNull String id) {
        // The cached list is returned whatever id is passed, and a null result is not remembered,
        // so a missing file is checked again on the next call.
        if (cachedList == null) {
            List<T> result = super.loadAll(id);
            cachedList = result;
            return result;
        } else {
            return (List<T>) cachedList;
        }
    }
}
