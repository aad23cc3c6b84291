/*
 * Holds the one recycler view of its layout for callers; a subclass passes it in through the
 * constructor, and no bindable variables are declared.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageKankanLecturerContentlistBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected PageKankanLecturerContentlistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        // The count goes to ViewDataBinding to size its observer slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
