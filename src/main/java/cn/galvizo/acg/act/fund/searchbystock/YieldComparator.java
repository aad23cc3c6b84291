/*
 * Orders FundListItem rows by the field that sortType picks, counting null or unknown values as 0.
 * Both values are multiplied by direction's element, so one comparator serves ascending (1) and
 * descending (-1) order.
 */
package cn.galvizo.acg.act.fund.searchbystock;

import cn.galvizo.acg.data.protocol.webapi.fund.FundListItem;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Ref;

public final class YieldComparator<T> implements Comparator<T> {
    final int sortType;
    /**
     * Read on every compare, not copied when the comparator is built.
     */
    final Ref.IntRef direction;

    @Override
    public final int compare(T t, T t1) {
        Double v1;
        // -50020 sorts by navRto, the others by the matching yield period
        if (this.sortType != -50020) {
            switch (this.sortType) {
            case -50006:
                v1 = ((FundListItem) t).yieldYear3;
                break;
            case -50005:
                v1 = ((FundListItem) t).yieldYear1;
                break;
            case -50004:
                v1 = ((FundListItem) t).yieldMonth1;
                break;
            case -50003:
                v1 = ((FundListItem) t).yieldThisYear;
                break;
            case -50002:
                v1 = ((FundListItem) t).yieldDay1;
                break;
            // An unknown code gives 0 for both rows, so all rows compare equal and the stable sort
            // keeps their order.
            default:
                v1 = 0.0D;
                break;
            }
        } else {
            v1 = ((FundListItem) t).navRto;
        }

        // A missing value sorts as 0; e.g. among rows 1.5, null and -2.0 sorted ascending, the
        // null row lands between the other two.
        double v1d = v1 == null ? 0.0D : v1;
        Double weighted1 = v1d * (double) this.direction.element;
        if (this.sortType != -50020) {
            switch (this.sortType) {
            case -50006:
                v1 = ((FundListItem) t1).yieldYear3;
                break;
            case -50005:
                v1 = ((FundListItem) t1).yieldYear1;
                break;
            case -50004:
                v1 = ((FundListItem) t1).yieldMonth1;
                break;
            case -50003:
                v1 = ((FundListItem) t1).yieldThisYear;
                break;
            case -50002:
                v1 = ((FundListItem) t1).yieldDay1;
                break;
            default:
                v1 = 0.0D;
                break;
            }
        } else {
            v1 = ((FundListItem) t1).navRto;
        }

        double v2d = v1 == null ? 0.0D : v1;
        // With direction -1, values 3.0 and 1.0 become -3.0 and -1.0, so the 3.0 row comes first.
        return ComparisonsKt.compareValues(weighted1, v2d * (double) this.direction.element);
    }

    public YieldComparator(int sortType, Ref.IntRef direction) {
        this.sortType = sortType;
        this.direction = direction;
    }
}
