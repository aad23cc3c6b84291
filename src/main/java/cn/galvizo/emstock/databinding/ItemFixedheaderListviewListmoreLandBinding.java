/*
 * Declares an abstract binding holder for a fixed-header list row with seven view references set
 * once at construction. It also holds a GoodsListItem view model and an int type as bindable state
 * for a subclass to read and bind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.listmore.GoodsListItem;
import cn.galvizo.acg.widget.AutoShrinkTextView;
import cn.galvizo.acg.widget.DigitalTextView;
import cn.galvizo.acg.widget.FixedHeaderItemView;

public abstract class ItemFixedheaderListviewListmoreLandBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout layoutExtra;

    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final FixedHeaderItemView itemView;

    @NonNull
    public final AutoShrinkTextView textName;

    @NonNull
    public final DigitalTextView textCode;

    @NonNull
    public final DigitalTextView textPrice;

    @NonNull
    public final TextView textValue;

    /**
     * Subclass setters assign this and then trigger a rebind that reads it.
     */
    @Bindable
    protected GoodsListItem viewModel;

    /**
     * Stored as a primitive int, so it defaults to 0 until it is set.
     */
    @Bindable
    protected int type;

    /**
     * localFieldCount is handed to ViewDataBinding as the number of observable registration slots
     * a subclass may use.
     */
    protected ItemFixedheaderListviewListmoreLandBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layoutExtra,
                                                         DigitalTextView textCode, AutoShrinkTextView textName, DigitalTextView textPrice, LinearLayout layoutContainer,
                                                         FixedHeaderItemView itemView, TextView textValue) {
        super(bindingComponent, root, localFieldCount);
        this.layoutExtra = layoutExtra;
        this.textCode = textCode;
        this.textName = textName;
        this.textPrice = textPrice;
        this.layoutContainer = layoutContainer;
        this.itemView = itemView;
        this.textValue = textValue;
    }

}
