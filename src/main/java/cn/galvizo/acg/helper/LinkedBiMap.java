/*
 * Pairs two LinkedHashMaps, one per direction; put updates both, and both keep first-insertion
 * order.
 */
package cn.galvizo.acg.helper;

import java.util.LinkedHashMap;
import java.util.Set;

public class LinkedBiMap<T, K> {
    private LinkedHashMap<T, K> forward = null; // 正向查找map
    private LinkedHashMap<K, T> reverse = null; // 反向查找map

    public LinkedBiMap() {
        forward = new LinkedHashMap<>();
        reverse = new LinkedHashMap<>();
    }

    /**
     * 通过“值”，查找“键”
     *
     * @return 返回对应的“键”
     */
    public T getKeyByValue(K value) {
        // Returns null both for an unknown value and for one mapped to a null key.
        if (reverse.containsKey(value)) {
            return reverse.get(value);
        } else {
            return null;
        }
    }

    /**
     * 添加映射关系
     */
    public void put(T key, K value) {
        forward.put(key, value);
        reverse.put(value, key);
    }

    /**
     * 获取所有值
     */
    public Set<K> getValues() {
       // A live key-set view of reverse, so values come in first-insertion order.
       return reverse.keySet();
    }
}
