/*
 * Keeps one long sort value per SortKey in a map owned by each instance. Each key carries a
 * numeric id and a display label.
 */
package cn.galvizo.acg.act.multistock.cache;

import java.util.HashMap;

public class SortValueStore {
    public static enum SortKey {
        AVG(0, "均价"),
        PRICE(1, "最新"),
        VOLUME(2, "成交量"),
        STRONG(3, "大盘强弱"),
        AMTDIFF(4, "资金净流"),
        AMOUNT(5, "成交额"),
        TIME(9, "时间");

        SortKey(int i, String s) {
            id = i;
            name = s;
        }

        public int id;
        public String name;
    }
    private HashMap<SortKey, Long> values = new HashMap<>();
    public long getValue(SortKey key) {
        // An unset key reads as 0, so an absent value and a stored 0 cannot be told apart.
        return values.containsKey(key) ? values.get(key) : 0;
    }
    public void setValue(SortKey key, long value) {
        values.put(key, value);
    }
}
