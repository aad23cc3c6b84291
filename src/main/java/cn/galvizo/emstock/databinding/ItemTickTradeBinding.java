/*
 * Declares the views and bindable variables for a tick-trade row: three DigitalTextView fields for
 * volume, price and time, and the trade item, a price precision and a volume unit. The
 * implementing subclass supplies the views through the constructor, and its setters store each
 * variable and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.quote.IndicatorValue;

public abstract class ItemTickTradeBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected IndicatorValue mTickTrade;

    @Bindable
    protected int mPrecision;

    @Bindable
    protected long mVolumeUnit;

    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView volumeView;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView priceView;
    @NonNull
    public final cn.galvizo.acg.widget.DigitalTextView timeView;

    /**
     * _localFieldCount is the number of observables the subclass watches and goes straight to
     * ViewDataBinding.
     */
    protected ItemTickTradeBinding(Object _bindingComponent, View _root, int _localFieldCount, cn.galvizo.acg.widget.DigitalTextView volumeView
        , cn.galvizo.acg.widget.DigitalTextView priceView
        , cn.galvizo.acg.widget.DigitalTextView timeView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.volumeView = volumeView;
        this.priceView = priceView;
        this.timeView = timeView;
    }

    public abstract void setVolumeUnit(long VolumeUnit);
    public abstract void setPrecision(int Precision);
    public abstract void setTickTrade(@Nullable IndicatorValue TickTrade);
}
