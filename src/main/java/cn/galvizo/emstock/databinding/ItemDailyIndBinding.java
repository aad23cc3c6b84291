package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_daily_ind, with the views its callers read.
 */
public abstract class ItemDailyIndBinding extends ViewDataBinding {

    /**
     * Passes the observed local field count through; this base declares no bindable variables.
     */
    protected ItemDailyIndBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
