package cn.galvizo.acg.util;

import java.util.LinkedHashMap;

/**
 * 保持插入顺序的映射 (表情名到表情字符)。
 */
public class DuplexMap<K, V> extends LinkedHashMap<K, V> {
}
