/*
 * Splits a list into consecutive groups of chunkSize elements, with the remainder in the last
 * group.
 */
package cn.galvizo.acg.share.m;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 将list集合等分
 **/
public final class ListSplitKt {

    /**
     * 将list集合等分
     *
     * @param chunkSize 每组的元素个数
     * @return 分组后的列表
     */
    @NotNull
    public static final <T> List<List<T>> split(@NotNull List<T> list, int chunkSize) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        List<List<T>> listGroup = new ArrayList<>();
        // An empty list or a non-positive chunk size gives an empty result, which also keeps the
        // divisions below away from zero.
        if (list.isEmpty() || chunkSize <= 0) return listGroup;
        // A list no longer than one chunk is returned as its only group, as the same list object
        // rather than a sub-list.
        if (list.size() <= chunkSize) {
            listGroup.add(list);
            return listGroup;
        }
        int count;
        // The count rounds up: 10 elements with chunkSize 3 give 3 + 1 = 4 groups.
        if ((list.size() % chunkSize == 0)) {
            count = list.size() / chunkSize;
        } else {
            count = list.size() / chunkSize + 1;
        }
        for (int i = 0; i < count; i++) {
            int index = i + 1;
            // Every group but the last spans exactly chunkSize elements; the last ends at
            // list.size(), so in the 10-by-3 case it covers index 9 only.
            if (i < count - 1) {
                listGroup.add(list.subList(i * chunkSize, chunkSize * index));
            } else {
                listGroup.add(list.subList(i * chunkSize, list.size()));
            }
        }
        return listGroup;
    }
}
