/*
 * Pairs two HashMaps, one per direction; put and clear always update both together.
 */
package cn.galvizo.acg.helper;

import java.util.HashMap;

/**
 * 双向查找表
 */
public class BiHashMap<T, K> {
    private HashMap<T, K> forward = null; // 正向查找map
    private HashMap<K, T> reverse = null; // 反向查找map

    public BiHashMap() {
        forward = new HashMap<>();
        reverse = new HashMap<>();
    }

    /**
     * 清空列表
     */
    public void clear() {
        forward.clear();
        reverse.clear();
    }

    /**
     * 添加映射关系
     */
    public void put(T key, K value) {
        // Re-putting a key with a new value leaves its old value still mapped back to that key in
        // reverse.
        forward.put(key, value);
        reverse.put(value, key);
    }
}
