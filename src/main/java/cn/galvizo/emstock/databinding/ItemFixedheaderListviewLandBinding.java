/*
 * Abstract binding for a landscape fixed-header goods row that holds seven view references and two
 * bindable variables, a GoodsListItem and an int position. A subclass supplies the views through
 * the constructor and writes the variables.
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

public abstract class ItemFixedheaderListviewLandBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final DigitalTextView valueView;

    @NonNull
    public final AutoShrinkTextView nameView;

    @NonNull
    public final DigitalTextView priceView;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final FixedHeaderItemView headerItem;

    @NonNull
    public final TextView infoView;

    /**
     * Item shown by the row; protected and with no setter in this class, so only subclasses assign
     * it.
     */
    @Bindable
    protected GoodsListItem mListItem;

    /**
     * Row position; being an int, it reads 0 until a subclass sets it.
     */
    @Bindable
    protected int mPosition;

    /**
     * The views arrive already found and cast; _localFieldCount sizes the base class's table of
     * observable registrations.
     */
    protected ItemFixedheaderListviewLandBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                 LinearLayout statusLayout,
                                                 DigitalTextView valueView,
                                                 AutoShrinkTextView nameView,
                                                 DigitalTextView priceView,
                                                 LinearLayout contentLayout,
                                                 FixedHeaderItemView headerItem,
                                                 TextView infoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusLayout = statusLayout;
        this.valueView = valueView;
        this.nameView = nameView;
        this.priceView = priceView;
        this.contentLayout = contentLayout;
        this.headerItem = headerItem;
        this.infoView = infoView;
    }

}
