package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for layout/item_multi_fs, with the views its callers read.
 */
public abstract class ItemMultiFsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView arrowImage;

    @NonNull
    public final android.widget.TextView codeText;

    @NonNull
    public final cn.galvizo.acg.act.multistock.fs.MultiFsContainer fsContainer;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    /**
     * Typed Object, so any value is accepted; the subclass decides how to read it.
     */
    @Bindable
    protected Object mModel;

    /**
     * Must be a GoodsItem or null, because ItemMultiFsBindingImpl casts it when binding and throws
     * ClassCastException for anything else.
     */
    @Bindable
    protected Object mStockItem;

    /**
     * The view parameters arrive in the order ItemMultiFsBindingImpl reads them from
     * bindings[1..5].
     */
    protected ItemMultiFsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView arrowImage
        , android.widget.TextView codeText
        , cn.galvizo.acg.act.multistock.fs.MultiFsContainer fsContainer
        , android.widget.TextView priceText
        , androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arrowImage = arrowImage;
        this.codeText = codeText;
        this.fsContainer = fsContainer;
        this.priceText = priceText;
        this.recyclerView = recyclerView;
    }

    public abstract void setModel(@Nullable Object model);

    public abstract void setStockItem(@Nullable Object stockItem);
}
