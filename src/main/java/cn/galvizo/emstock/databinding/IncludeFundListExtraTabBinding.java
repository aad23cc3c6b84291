/*
 * Declares the bindable FilterItem for a filter tab layout; concrete subclasses must implement
 * setItem and can read the stored mItem when they rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.list.multi.FilterItem;

public abstract class IncludeFundListExtraTabBinding extends ViewDataBinding {

    @Bindable
    protected FilterItem mItem;

    protected IncludeFundListExtraTabBinding(Object localObject, View view, int viewId) {
        super(localObject, view, viewId);
    }

    public abstract void setItem(@Nullable FilterItem Item);

}
