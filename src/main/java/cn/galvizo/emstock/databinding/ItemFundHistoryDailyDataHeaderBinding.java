/*
 * Base type for the daily-data header row binding. It declares no views or variables, so only the
 * implementation holds the four header cells.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

public abstract class ItemFundHistoryDailyDataHeaderBinding extends androidx.databinding.ViewDataBinding {

    protected ItemFundHistoryDailyDataHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
