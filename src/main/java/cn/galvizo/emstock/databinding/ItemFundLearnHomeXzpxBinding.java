package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_fund_learn_home_xzpx, with the views its callers read.
 */
public abstract class ItemFundLearnHomeXzpxBinding extends ViewDataBinding {

    protected ItemFundLearnHomeXzpxBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
