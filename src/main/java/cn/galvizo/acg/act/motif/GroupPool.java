/*
 * Process-wide cache of GroupDetailItem objects keyed by groupId, shared by view models so each
 * portfolio's item is updated in place. The enum's single constant is the instance.
 */
package cn.galvizo.acg.act.motif;

import android.util.SparseArray;

public enum GroupPool {
    SINGLETON_INSTANCE;

    private SparseArray<GroupDetailItem> mMapGroupPool = new SparseArray<>();

    public static GroupPool getInstance() {
        return SINGLETON_INSTANCE;
    }

    public GroupDetailItem getGroup(int id) {
        return mMapGroupPool.get(id);
    }

    /**
     * Null is ignored; an item with an id already present replaces the earlier one.
     */
    public void addGroup(GroupDetailItem item) {
        if (item != null) {
            mMapGroupPool.put(item.groupId, item);
        }
    }

    /**
     * Clears the liked and followed flags on every pooled item while keeping the items themselves.
     */
    public void resetFlags() {
        int count = mMapGroupPool.size();
        for (int i = 0; i < count; i++) {
            GroupDetailItem item = mMapGroupPool.valueAt(i);
            item.liked = false;
            item.followed = false;
        }
    }
}
