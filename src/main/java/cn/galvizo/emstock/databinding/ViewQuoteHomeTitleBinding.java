package cn.galvizo.emstock.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base of ViewQuoteHomeTitleBindingImpl: the views it maps and the variables it binds.
 */
public abstract class ViewQuoteHomeTitleBinding extends ViewDataBinding {

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView changeText;

    @NonNull
    public final cn.galvizo.acg.widget.AutoShrinkDigitalTextView priceText;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView view9;

    @NonNull
    public final android.widget.ImageView view8;

    @NonNull
    public final android.widget.ImageView view4;

    @NonNull
    public final android.widget.ImageView view5;

    @NonNull
    public final android.widget.ImageView view3;

    @NonNull
    public final android.widget.ImageView view10;

    @NonNull
    public final android.widget.ImageView view6;

    @NonNull
    public final android.widget.ImageView view7;

    /**
     * Each view is taken by position. Seven parameters are ImageView and two are DigitalTextView,
     * so swapping two of them compiles and binds the wrong view with no cast error. Only priceText
     * has a type that guards its slot.
     */
    protected ViewQuoteHomeTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , cn.galvizo.acg.widget.DigitalTextView changeText
        , cn.galvizo.acg.widget.AutoShrinkDigitalTextView priceText
        , cn.galvizo.acg.widget.DigitalTextView view9
        , android.widget.ImageView view8
        , android.widget.ImageView view4
        , android.widget.ImageView view5
        , android.widget.ImageView view3
        , android.widget.ImageView view10
        , android.widget.ImageView view6
        , android.widget.ImageView view7) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeText = changeText;
        this.priceText = priceText;
        this.view9 = view9;
        this.view8 = view8;
        this.view4 = view4;
        this.view5 = view5;
        this.view3 = view3;
        this.view10 = view10;
        this.view6 = view6;
        this.view7 = view7;
    }
}
