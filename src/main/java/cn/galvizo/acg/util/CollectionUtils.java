package cn.galvizo.acg.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * 集合与数组的判空、转换。
 */
public class CollectionUtils {

    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> m) {
        return m == null || m.isEmpty();
    }

    public static boolean isEmpty(Object[] a) {
        return a == null || a.length == 0;
    }

    public static boolean isEmpty(int[] a) {
        return a == null || a.length == 0;
    }

    public static boolean isEmpty(long[] a) {
        return a == null || a.length == 0;
    }

    public static boolean isInRange(List<?> list, int index) {
        return list != null && index >= 0 && index < list.size();
    }

    public static int indexOf(long[] a, long value) {
        if (a == null) return -1;
        for (int i = 0; i < a.length; i++) {
            if (a[i] == value) return i;
        }
        return -1;
    }

    public static int[] intList2Ary(List<Integer> list) {
        if (list == null) return new int[0];
        int[] a = new int[list.size()];
        // Null elements become 0 instead of failing on unboxing.
        for (int i = 0; i < a.length; i++) a[i] = list.get(i) == null ? 0 : list.get(i);
        return a;
    }

    public static int[] Integer2int(List<Integer> list) {
        return intList2Ary(list);
    }

    public static long[] longList2Ary(List<Long> list) {
        if (list == null) return new long[0];
        long[] a = new long[list.size()];
        for (int i = 0; i < a.length; i++) a[i] = list.get(i) == null ? 0L : list.get(i);
        return a;
    }

    public static List<Long> longAry2List(long[] a) {
        List<Long> list = new ArrayList<>();
        if (a != null) {
            for (long v : a) list.add(v);
        }
        return list;
    }

    public static String[] stringList2AryFilterEmpty(List<String> list) {
        List<String> out = new ArrayList<>();
        if (list != null) {
            for (String s : list) {
                if (!TextUtils.isEmpty(s)) out.add(s);
            }
        }
        return out.toArray(new String[0]);
    }

    /** 越界时收到列表范围内的 subList */
    public static <T> List<T> sublistEx(List<T> list, int from, int to) {
        if (list == null) return new ArrayList<>();
        // Both ends are clamped into [0, size], with to never below from: size 5, from -2, to 10
        // gives [0, 5); from 7 gives an empty list.
        int f = Math.max(0, Math.min(from, list.size()));
        int t = Math.max(f, Math.min(to, list.size()));
        // Copied, so the result neither follows nor writes through to the source list.
        return new ArrayList<>(list.subList(f, t));
    }
}
