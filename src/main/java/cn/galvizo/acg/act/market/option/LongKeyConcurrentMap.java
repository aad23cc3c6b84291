/*
 * Wraps a ConcurrentHashMap keyed by Long so that callers can check, read and write entries with
 * primitive long keys, which autobox to Long.
 */
package cn.galvizo.acg.act.market.option;

import java.util.concurrent.ConcurrentHashMap;

class LongKeyConcurrentMap<V> extends ConcurrentHashMap<Long, V> {

    public LongKeyConcurrentMap() {}

    public boolean hasKey(long key) {
        return super.containsKey(key);
    }

    public V getByKey(long key) {
        return super.get(key);
    }

    public void putByKey(long key, V v) {
        super.put(key, v);
    }
}
