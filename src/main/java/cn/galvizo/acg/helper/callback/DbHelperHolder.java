/*
 * Single-constant enum holding one GoodsDbHelper for the process. getHelper builds it from the
 * application context on the first call, checking again inside a lock on the constant before
 * creating it. close shuts the helper and clears the field, so the next getHelper builds a new
 * one.
 */
package cn.galvizo.acg.helper.callback;

import cn.galvizo.emstock.EMApplication;

public enum DbHelperHolder {
    mInstance;

    private GoodsDbHelper mSqliteHelper;

    public static DbHelperHolder getInstance() {
        return mInstance;
    }

    public synchronized void reset() {

    }

    public synchronized void close() {
        if (mSqliteHelper != null) {
            mSqliteHelper.close();
        }
        mSqliteHelper = null;
    }

    public GoodsDbHelper getHelper() {
        // 延迟创建，双重检查加锁
        if (mSqliteHelper == null) {
            synchronized (mInstance) {
                if (mSqliteHelper == null) {
                    mSqliteHelper = new GoodsDbHelper(EMApplication.getInstance().getApplicationContext());
                }
            }

        }
        return mSqliteHelper;
    }


}
