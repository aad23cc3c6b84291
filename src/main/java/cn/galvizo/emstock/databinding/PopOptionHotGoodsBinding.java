package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.option.OptionHotGoodsInfo;

/**
 * Binding for layout/pop_option_hot_goods: six hot stock items, the close, settings and confirm
 * buttons, under the popup's info.
 */
public abstract class PopOptionHotGoodsBinding extends ViewDataBinding {

    /**
     * The subclass gives hotItemN position N-1 and the info's (N-1)-th hot stock. A null info or a
     * shorter list leaves the remaining items with no stock.
     */
    @NonNull
    public final IncludeOptionHotStockItemBinding hotItem1;
    @NonNull
    public final IncludeOptionHotStockItemBinding hotItem2;
    @NonNull
    public final IncludeOptionHotStockItemBinding hotItem3;
    @NonNull
    public final IncludeOptionHotStockItemBinding hotItem4;
    @NonNull
    public final IncludeOptionHotStockItemBinding hotItem5;
    @NonNull
    public final IncludeOptionHotStockItemBinding hotItem6;
    @NonNull
    public final TextView closeButton;
    @NonNull
    public final TextView settingsButton;
    @NonNull
    public final TextView confirmButton;

    /**
     * Null is allowed and empties all six items on the next rebind.
     */
    @Bindable
    protected OptionHotGoodsInfo mInfo;

    /**
     * The six items come first, then close, settings and confirm. The subclass casts its bindings
     * array in this same order.
     */
    protected PopOptionHotGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeOptionHotStockItemBinding hotItem1
        , IncludeOptionHotStockItemBinding hotItem2
        , IncludeOptionHotStockItemBinding hotItem3
        , IncludeOptionHotStockItemBinding hotItem4
        , IncludeOptionHotStockItemBinding hotItem5
        , IncludeOptionHotStockItemBinding hotItem6
        , TextView closeButton
        , TextView settingsButton
        , TextView confirmButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.hotItem1 = hotItem1;
        this.hotItem2 = hotItem2;
        this.hotItem3 = hotItem3;
        this.hotItem4 = hotItem4;
        this.hotItem5 = hotItem5;
        this.hotItem6 = hotItem6;
        this.closeButton = closeButton;
        this.settingsButton = settingsButton;
        this.confirmButton = confirmButton;
    }

    public abstract void setInfo(@Nullable OptionHotGoodsInfo info);

    @Nullable
    public OptionHotGoodsInfo getInfo() {
        return mInfo;
    }
}
