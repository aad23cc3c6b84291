/*
 * Abstract binding base whose one exposed view is a RecyclerView, stored in a final field by the
 * constructor. It declares no bindable variables.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageRecyclerviewBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * _localFieldCount is passed through so the subclass can state how many observable slots it
     * tracks.
     */
    protected PageRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

}
