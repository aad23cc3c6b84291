/*
 * Abstract binding for the item_quote_header_ah_tip layout. It exposes rootLayout and tipLayout as
 * public views and holds one bindable Goods value. The static inflate methods create the concrete
 * binding through the data binding runtime, and the subclass supplies setGoods.
 */
package cn.galvizo.emstock.databinding;

import cn.galvizo.emstock.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class ItemQuoteHeaderAhTipBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final LinearLayout tipLayout;

    @Bindable
    protected Goods mGoods;

    protected ItemQuoteHeaderAhTipBinding(Object bindingComponent, View root, int localFieldCount,
                                          RelativeLayout rootLayout, LinearLayout tipLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.tipLayout = tipLayout;
    }

    public abstract void setGoods(@Nullable Goods Goods);

    /** With the setter, Kotlin callers write this as the goods property. */
    @Nullable
    public Goods getGoods() {
        // Returns the value last stored by setGoods. Before the first call it is null.
        return mGoods;
    }

    @NonNull
    public static ItemQuoteHeaderAhTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When the caller does not pass a component, the runtime's default DataBindingComponent
        // from DataBindingUtil is used.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemQuoteHeaderAhTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        // inflateInternal inflates this layout and returns the binding the runtime creates for it,
        // typed as this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_quote_header_ah_tip, root, attachToRoot, component);
    }

}
