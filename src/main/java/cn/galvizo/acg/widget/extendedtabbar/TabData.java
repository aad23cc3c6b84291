/*
 * Two-level tab model: an array of root TabItems, each either a leaf or a parent with child items.
 * findPosition turns an item into a [root, child] path, with -1 for a missing level, and
 * getTabItemByPath turns such a path back into an item. Items compare by key alone.
 */
package cn.galvizo.acg.widget.extendedtabbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TabData {
    public TabItem[] items;

    /**
     * 列表1，列表2，列表3 -
     * (项1，项2，项3)
     */
    public TabData(TabItem[] atlas) {
        items = atlas;
    }

    /**
     * 定位某项的位置
     */
    @NonNull
    public int[] findPosition(TabItem item) {
        //查询位置
        int[] position = new int[]{-1, -1};
        if (item == null || items == null) {
            return position;
        }
        // A parent's own entry is never compared, only its children; a leaf root is compared
        // directly. The first match wins, so a key used twice resolves to the earliest occurrence.
        for (int i = 0; i < items.length; i++) {
            TabItem root = items[i];
            if (root.children != null) {
                for (int j = 0; j < root.children.length; j++) {
                    if (item.equals(root.children[j])) {
                        position[0] = i;
                        position[1] = j;
                        return position;
                    }
                }
            } else {
                if (item.equals(root)) {
                    position[0] = i;
                    break;
                }
            }
        }
        return position;
    }

    /**
     * 根据序号取出TabItem实例
     */
    public TabItem getTabItem(int count) {
        return getTabItemByPath(new int[]{count, -1});
    }

    /**
     * 根据路径取实例，超出范围的序号会被修正到最后一项
     */
    public TabItem getTabItemByPath(int[] position) {
        // Returns null for a malformed path, for empty data or for a root index of -1.
        if (position == null || isEmpty() || position.length != 2 || position[0] == -1) {
            //目前的策略是找不到直接返回空
            return null;
        }
        // A root index past the end is clamped to the last item, writing back into the caller's
        // array; for example, [5, 1] with three items becomes [2, 1].
        if (position[0] >= items.length - 1) {
            position[0] = items.length - 1;
        }
        TabItem item = items[position[0]];
        //获取子节点
        if (position[1] != -1 && item.children != null) {
            //不是获取根节点
            int counts = item.children.length;
            // A child index past the end is clamped the same way; a child index on a leaf root
            // returns the root.
            return item.children[(position[1] >= counts ? counts - 1 : position[1])];
        }

        return item;
    }


    /**
     * 对应的档位，是否存在子项
     */
    public boolean hasChildrenAt(int position) {
        // Checks both bounds before reading the array.
        return items != null && (position <= items.length - 1) && position >= 0 && hasChildren(items[position]);
    }

    /**
     * 是否存在子项
     */
    public boolean hasChildren(TabItem item) {
        return item != null && item.children != null && item.children.length > 0;
    }

    public boolean isEmpty() {
        return items == null || items.length == 0;
    }

    /**
     * [标题] key;[显示标题]title;
     */
    public static class TabItem {
        public String title;
        public String key;
        public TabItem[] children;

        public TabItem(String key) {
            this.key = key;
        }

        public TabItem(String key, String title, TabItem[] children) {
            this.key = key;
            this.children = children;
            this.title = title;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || !(obj instanceof TabItem)) {
                return false;
            }
            TabItem item = (TabItem) obj;
            // Two items match when their keys are equal or both null; title and children are
            // ignored, and hashCode follows the same key.
            return key != null ? key.equals(item.key) : item.key == null;
        }

        @Override
        public int hashCode() {
            return key != null ? key.hashCode() : 0;
        }
    }
}
