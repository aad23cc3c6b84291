package cn.galvizo.acg.util;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 保持插入顺序的映射 (表情名到表情字符)。
 */
public class DuplexMap<K, V> extends LinkedHashMap<K, V> {

    /**
     * The first key mapped to value, or null.
     */
    public K getKey(Object value) {
        // Linear scan in insertion order, so with duplicate values the earliest inserted key wins;
        // a null value matches a null entry.
        for (Map.Entry<K, V> entry : entrySet()) {
            if (value == null ? entry.getValue() == null : value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }
}
