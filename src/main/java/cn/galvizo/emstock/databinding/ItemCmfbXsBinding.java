/*
 * Declares the views and variables of a row that shows three numeric texts on a background view
 * with a divider. The variables are a String array of texts, an int mode and a selected flag. Each
 * of the three setters is implemented by the generated subclass, where it stores the value and
 * requests a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemCmfbXsBinding extends ViewDataBinding {
    @NonNull
    public final android.view.View bgView;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView priceText;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView changeText;
    @NonNull
    public final cn.galvizo.acg.widget.AutoShrinkDigitalTextView amountText;
    // variables
    @Bindable
    protected java.lang.String[] mTexts;
    @Bindable
    protected int mMode;
    @Bindable
    protected boolean mSelected;

    /**
     * The views arrive already found by the subclass and are kept as public final fields;
     * _localFieldCount tells the base class how many observables the subclass may register.
     */
    protected ItemCmfbXsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bgView
        , android.view.View dividerView
        , cn.galvizo.acg.widget.DigitalTextView priceText
        , cn.galvizo.acg.widget.DigitalTextView changeText
        , cn.galvizo.acg.widget.AutoShrinkDigitalTextView amountText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgView = bgView;
        this.dividerView = dividerView;
        this.priceText = priceText;
        this.changeText = changeText;
        this.amountText = amountText;
    }
    public abstract void setTexts(@Nullable java.lang.String[] Texts);

    public abstract void setMode(int Mode);

    public abstract void setSelected(boolean Selected);

}
