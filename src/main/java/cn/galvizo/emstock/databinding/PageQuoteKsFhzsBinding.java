/*
 * Declares the binding for a page holding one RecyclerView and a bindable QuoteKsFhzsVm item,
 * whose setter is left to subclasses.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.quote.component.klinestory.other.QuoteKsFhzsVm;

public abstract class PageQuoteKsFhzsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    protected PageQuoteKsFhzsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @Bindable
    protected QuoteKsFhzsVm mItem;

    public abstract void setItem(@Nullable QuoteKsFhzsVm Item);

}
