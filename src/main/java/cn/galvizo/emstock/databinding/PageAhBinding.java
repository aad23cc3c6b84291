/*
 * Declares the typed handle to the AH page layout: a title bar, three text headers and a list,
 * plus the item view model whose setter the concrete subclass implements. The subclass passes in
 * the views it looked up and does all the drawing.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.market.business.hk.ah.AhListViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class PageAhBinding extends ViewDataBinding {
    // views
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView textFirst;
    @NonNull
    public final TextView textSecond;
    @NonNull
    public final TextView textThird;
    // variables
    @Bindable
    protected AhListViewModel item;

    /**
     * The subclass calls this with views already taken from the mapped bindings. The local field
     * count tells the base class how many observables to watch.
     */
    protected PageAhBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , TitleBar titleBar
        , TextView textFirst
        , TextView textSecond
        , TextView textThird
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
    }
    /**
     * Each implementation must store the model and schedule a rebind, so the views pick up the
     * model's adapter and list.
     */
    public abstract void setItem(@Nullable AhListViewModel item);
}
