/*
 * Declares a binding whose only view is a recycler view, which the constructor stores as its
 * subclass hands it in.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PageStrategyListPopBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    protected PageStrategyListPopBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
