/*
 * Orders name-value pairs by their Integer value: order 1 sorts ascending and -1 descending. With
 * order -1, values 5 and 3 compare as -1, so 5 comes first.
 */
package cn.galvizo.acg.act.motif;

import cn.galvizo.acg.helper.PairHolder;

import java.util.Comparator;
import java.util.Objects;

public class IntegerValueComparator implements Comparator<PairHolder<String, Integer>> {
    private int order = 1;

    public IntegerValueComparator(int order) {
        this.order = order;
    }

    @Override public int compare(PairHolder<String, Integer> o1, PairHolder<String, Integer> o2) {
        if (Objects.equals(o1.second, o2.second)) {
            return 0;
        } else if (o1.second > o2.second) {
            return order;
        } else {
            return -order;
        }
    }
}
