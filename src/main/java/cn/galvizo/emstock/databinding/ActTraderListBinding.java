/*
 * Declares a binding for a layout holding a RecyclerView, a TitleBar and a TextView, plus a
 * bindable TraderListViewModel; the subclass supplies the views after mapping and implements
 * setViewModel so that a new view model is marked for rebinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.galvizo.acg.act.trade.TraderListViewModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class ActTraderListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView textView;

    /**
     * Read by the subclass's executeBindings for the RecyclerView's adapter and trader list.
     */
    @Bindable
    protected TraderListViewModel viewModel;

    protected ActTraderListBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView recyclerView
            , TitleBar titleBar
            , TextView textView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.textView = textView;
    }

    public abstract void setViewModel(@Nullable TraderListViewModel viewModel);

}
