/*
 * Keeps one string per TextKey in a map owned by each instance. Each key carries a numeric id and
 * a display label.
 */
package cn.galvizo.acg.act.multistock.cache;

import java.util.HashMap;

public class TextValueStore {
    public static enum TextKey {
        TIME(0, "时间"),
        EX_UNIT_NV(1, "复权净值");

        TextKey(int i, String s) {
            id = i;
            name = s;
        }

        public int id;
        public String name;
    }

    private HashMap<TextKey, String> values = new HashMap<>();
    public String getValue(TextKey key) {
        // Unlike SortValueStore, an unset key returns null here.
        return values.get(key);
    }
    public void setValue(TextKey key, String value) {
        values.put(key, value);
    }
}
