package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/empty_loading_stock_pool_view, with the views its callers read.
 */
public abstract class EmptyLoadingStockPoolViewBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView messageView;

    @NonNull
    public final android.widget.TextView tvEmpty;

    /**
     * Typed Object: the Impl reads the hint only from a StockPoolViewModel, and mStockPool wins
     * whenever it is non-null.
     */
    @Bindable
    protected Object mStockPool;

    @Bindable
    protected Object mViewModel;

    protected EmptyLoadingStockPoolViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView messageView
        , android.widget.TextView tvEmpty) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.tvEmpty = tvEmpty;
    }

    /**
     * Any object is accepted; one that is not a StockPoolViewModel just hides tvEmpty.
     */
    public abstract void setStockPool(@Nullable Object stockPool);

    public abstract void setViewModel(@Nullable Object viewModel);
}
