/*
 * Exposes the single recycler view of its layout as a public field, set once by the subclass
 * constructor; there is no @Bindable model.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageKankanLecturerVideoCategoryBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected PageKankanLecturerVideoCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        // The local field count is handed to ViewDataBinding, which reserves that many observer
        // slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
