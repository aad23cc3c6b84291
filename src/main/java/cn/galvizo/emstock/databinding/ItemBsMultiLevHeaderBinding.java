/*
 * Declares the header row holder: three DigitalTextView fields fixed at construction, plus
 * bindable quote, tintColor, decimalPlaces and scale. Subclasses implement the four setters to
 * store the value, mark it dirty and rebind. The implementation below uses decimalPlaces and scale
 * only as arguments to the DataUtils formatters.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.GoodsInfo;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemBsMultiLevHeaderBinding extends ViewDataBinding {

    @NonNull
    public final DigitalTextView firstText;

    @NonNull
    public final DigitalTextView secondText;

    @NonNull
    public final DigitalTextView thirdText;

    @Bindable
    protected GoodsInfo quote;
    @Bindable
    protected int tintColor;
    @Bindable
    protected int decimalPlaces;
    @Bindable
    protected long scale;

    protected ItemBsMultiLevHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DigitalTextView firstText
        , DigitalTextView secondText
        , DigitalTextView thirdText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    public abstract void setScale(long Scale);

    public abstract void setDecimalPlaces(int DecimalPlaces);

    /**
     * Null is accepted; the implementation then shows an empty code and empty texts, because
     * category reads as 0.
     */
    public abstract void setQuote(@Nullable cn.galvizo.acg.act.quote.GoodsInfo Quote);

    public abstract void setTintColor(int TintColor);

}
