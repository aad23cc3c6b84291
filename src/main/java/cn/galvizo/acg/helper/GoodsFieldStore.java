/*
 * Singleton in-memory table holding three string fields, numbered 6, 84 and 85, per rid. Each rid
 * maps to a three-slot array that is created on its first write. All access synchronizes on the
 * SparseArray.
 */
package cn.galvizo.acg.helper;

import android.util.SparseArray;

public enum GoodsFieldStore {

    INSTANCE;
    /**
     * The map is created in the constructor and is never replaced, so it can serve as the lock
     * object.
     */
    public SparseArray<String[]>	mGoodsMap	= null;

    private SparseArray<String[]> getGoodsMap() {
        return mGoodsMap;
    }

    GoodsFieldStore() {
        mGoodsMap = new SparseArray<String[]>();
    }

    public static GoodsFieldStore getInstance() {
        return INSTANCE;
    }

    public void clear() {
        synchronized (mGoodsMap) {
            mGoodsMap.clear();
        }
    }

    // 字段 6、84、85 分别存放在数组的 0、1、2 位置
    public String getGoodsField(int rid, int field) {
        String[] arr = null;
        synchronized (mGoodsMap) {
            arr = getGoodsMap().get(rid);
            if (arr == null) {
                return null;
            }
            switch (field) {
                case 6:
                    return arr[0];
                case 84:
                    return arr[1];
                case 85:
                    return arr[2];
                default:
                    return null;
            }
        }
    }

    /**
     * Field numbers other than the three still create an empty row: setGoodsField(7, 10, "x") adds
     * a row for rid 7 and stores nothing.
     */
    public void setGoodsField(int rid, int field, String data) {
        synchronized (mGoodsMap) {
            String[] arr = getGoodsMap().get(rid);
            if (arr == null) {
                arr = new String[3];
                getGoodsMap().put(rid, arr);
            }
            switch (field) {
                case 6:
                    arr[0] = data;
                    break;
                case 84:
                    arr[1] = data;
                    break;
                case 85:
                    arr[2] = data;
                    break;
                default:
                    break;
            }
        }
    }

}
