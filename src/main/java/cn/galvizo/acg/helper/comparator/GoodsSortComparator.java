/*
 * Orders SortItem rows for a goods list. Null items and null goods go first when ascending and
 * last when descending. Fixed items go ahead of all non-null items whatever the direction, and
 * compare equal among themselves. The remaining goods sort either by a supplied id sequence or by
 * one field's value read from each Goods, compared as numbers where they parse.
 */
package cn.galvizo.acg.helper.comparator;

import android.util.SparseArray;

import cn.galvizo.acg.act.market.listmore.FieldModel;
import cn.galvizo.acg.share.model.Goods;
import cn.galvizo.acg.util.DataUtils;
import cn.galvizo.acg.util.Util;

import java.util.Comparator;
import java.util.List;

/**
 * 证券排序
 *
 */
public class GoodsSortComparator implements Comparator<SortItem> {
    /**
     * 排序字段描述
     */
    protected FieldModel field;

    /**
     * 排序方式
     */
    protected int sortOrder = 1;

    /**
     * 指定位置的排序
     */
    protected SparseArray<Integer> positionMap;

    /**
     * Sorts by the field's value; a negative sortOrder means descending, and zero or positive
     * means ascending.
     */
    public GoodsSortComparator(FieldModel field, int sortOrder) {
        this.field = field;
        this.sortOrder = sortOrder;
    }

    @Override
    public int compare(SortItem s1, SortItem s2) {
        if (s1 == null && s2 == null) {
            return 0;
        }
        if (s1 == null) {
            return sign(sortOrder) * -1;
        }
        if (s2 == null) {
            return sign(sortOrder);
        }

        if (s1.isFixed() && s2.isFixed()) {
            return 0;
        }

        if (s1.isFixed()) return -1;
        if (s2.isFixed()) return 1;

        Goods o1 = s1.getGoods();
        Goods o2 = s2.getGoods();

        if (o1 == null && o2 == null) {
            return 0;
        }

        if (o1 == null) {
            return sign(sortOrder) * -1;
        }
        if (o2 == null) {
            return sign(sortOrder);
        }

        // An id list, when given, decides alone: ids missing from it sort before listed ones, and
        // listed ones follow their index.
        if (positionMap != null) {
            Integer i1 = positionMap.get(o1.getGoodsId());
            Integer i2 = positionMap.get(o2.getGoodsId());
            if (i1 == null && i2 == null) {
                return 0;
            }
            if (i1 == null) return -1;
            if (i2 == null) return 1;
            return i1.compareTo(i2);
        }

        if (field != null) {
            String p1 = o1.getValue(field.getParam());
            String p2 = o2.getValue(field.getParam());
            if (p1 == null && p2 == null) {
                return 0;
            }
            if (p1 == null) {
                return sign(sortOrder) * -1;
            }
            if (p2 == null) {
                return sign(sortOrder);
            }

            // For non-numeric values, two of them compare as case-insensitive text, and one
            // compared against a number counts as the smaller.
            Double d11 = null;
            Double d22 = null;
            try {
                d11 = Double.parseDouble(p1);
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            try {
                d22 = Double.parseDouble(p2);
            } catch (Exception e2) {
                e2.printStackTrace();
            }


            if (d11 == null && d22 == null) {
                //都为null
                return p1.compareToIgnoreCase(p2) * sign(sortOrder);
            } else if (d11 == null) {
                return sign(sortOrder) * -1;
            } else if (d22 == null) {
                return sign(sortOrder);
            } else {
                // For these params, 1 ranks above and -1 below any other number. Example: in
                // ascending order, values 5 and 1 put 5 first, since 1 outranks 5.
                if (DataUtils.isCpxParam(field.getParam())) {
                    if (d11.equals(d22)) {
                        return 0;
                    } else if (d11 == 1 || d22 == -1) {
                        return sign(sortOrder);
                    } else if (d11 == -1 || d22 == 1) {
                        return sign(sortOrder) * -1;
                    }
                }

                return d11.compareTo(d22) * sign(sortOrder);
            }

        }

        // Reached when neither an id list nor a field is set, so such goods keep equal rank.
        return 0;
    }

    /**
     * 使用一个id的序列进行排序
     */
    public GoodsSortComparator(List<Integer> orders) {
        // Maps each id to its index, and a repeated id keeps its last index. A list that
        // Util.isEmpty reports as empty leaves positionMap null with field also null, so all goods
        // then compare equal.
        if (!Util.isEmpty(orders)) {
            positionMap = new SparseArray<>(orders.size());
            for (int i = 0; i < orders.size(); i++) {
                positionMap.put(orders.get(i), i);
            }
        }
    }

    private static int sign(int x) {
        if (x < 0) {
            return -1;
        } else {
            return 1;
        }
    }
}
