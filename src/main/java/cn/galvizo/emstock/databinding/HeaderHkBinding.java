/*
 * Declares the abstract binding for a Hong Kong header with three clickable text cells, an
 * observable index list and a GoodsClickListener. The concrete subclass fills the views from the
 * inflated layout and implements both setters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import app.market.sort.GoodsClickListener;

public abstract class HeaderHkBinding extends ViewDataBinding {
    @NonNull
    public final TextView leftText;
    @NonNull
    public final TextView centerText;
    @NonNull
    public final TextView rightText;
    /**
     * Bindable inputs: the index list is shown through the included items, and the listener is
     * handed to them as click handler.
     */
    @Bindable
    protected ObservableArrayList indexList;
    @Bindable
    protected GoodsClickListener indexData;

    /**
     * These three names are aliases of leftText, centerText and rightText, set in the constructor
     * to the same views.
     */
    public final TextView layoutHgt;
    public final TextView layoutSgt;
    public final TextView textHgtFund;
    protected HeaderHkBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView leftText, TextView centerText, TextView rightText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftText = leftText;
        this.centerText = centerText;
        this.rightText = rightText;
        this.layoutHgt = this.leftText;
        this.layoutSgt = this.centerText;
        this.textHgtFund = this.rightText;
    }

    public abstract void setIndexList(@Nullable ObservableArrayList indexList);

    public abstract void setIndexData(@Nullable GoodsClickListener indexData);
}
