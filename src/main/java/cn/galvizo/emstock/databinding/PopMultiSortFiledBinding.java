/*
 * Exposes the MaxHeightRecyclerView of the pop_multi_sort_filed layout and inflates that layout
 * with no parent and without attaching it. The one-argument inflate just passes DataBindingUtil's
 * default component to inflateWithComponent.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.MaxHeightRecyclerView;

public abstract class PopMultiSortFiledBinding extends ViewDataBinding {

    @NonNull
    public final MaxHeightRecyclerView recyclerView;

    /**
     * _localFieldCount is the number of observable slots the subclass will register, and
     * recyclerView is the view it mapped from the inflated root.
     */
    protected PopMultiSortFiledBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MaxHeightRecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static PopMultiSortFiledBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PopMultiSortFiledBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (PopMultiSortFiledBinding) inflateInternal(inflater
                , R.layout.pop_multi_sort_filed, null, false, component);
    }
}
