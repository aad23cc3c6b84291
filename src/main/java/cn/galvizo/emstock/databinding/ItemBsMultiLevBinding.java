/*
 * Declares the price, change and percent views and four bindable inputs for a row layout: a
 * GoodsInfo view model, flags, a position and a selected state. Setting them is left to a concrete
 * subclass.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.GoodsInfo;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemBsMultiLevBinding extends ViewDataBinding {

    @NonNull
    public final DigitalTextView priceView;

    @NonNull
    public final DigitalTextView changeView;

    @NonNull
    public final DigitalTextView percentView;

    @Bindable
    protected GoodsInfo mViewModel;

    /**
     * This field and the two below are primitives, so before any setter runs they hold 0, 0 and
     * false.
     */
    @Bindable
    protected long mFlags;

    @Bindable
    protected int mPosition;

    @Bindable
    protected boolean mSelected;

    protected ItemBsMultiLevBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DigitalTextView priceView
        , DigitalTextView changeView
        , DigitalTextView percentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceView = priceView;
        this.changeView = changeView;
        this.percentView = percentView;
    }

    public abstract void setViewModel(@Nullable GoodsInfo ViewModel);

    public abstract void setFlags(long Flags);

    public abstract void setPosition(int Position);

    public abstract void setSelected(boolean Selected);


    /**
     * Takes the same GoodsInfo type as setViewModel; the two are separate abstract setters, and a
     * subclass must implement both.
     */
    public abstract void setQuote(cn.galvizo.acg.act.quote.GoodsInfo value);
}
