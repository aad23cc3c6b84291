/*
 * Declares the bindable FilterItem and int position of a filter-tab row.
 * ItemFundListExtraTabBindingImpl implements both setters, and each one stores its value and marks
 * it dirty for the next binding pass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import cn.galvizo.acg.act.fund.list.multi.FilterItem;

public abstract class ItemFundListExtraTabBinding extends androidx.databinding.ViewDataBinding {
    // variables
    @Bindable
    protected FilterItem item;
    @Bindable
    protected int position;

    protected ItemFundListExtraTabBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setItem(@Nullable FilterItem item);

    public abstract void setPosition(int position);

    @Nullable
    public FilterItem getItem() {
        return item;
    }

    public int getPosition() {
        return position;
    }

}
