package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_fund_search_recyclerview, with the views its callers read.
 */
public abstract class ItemFundSearchRecyclerviewBinding extends ViewDataBinding {

    /**
     * Maps no views of its own. Callers reach the layout only through getRoot().
     */
    protected ItemFundSearchRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
