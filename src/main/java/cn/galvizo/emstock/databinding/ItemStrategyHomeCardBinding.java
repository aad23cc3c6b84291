/*
 * Declares the abstract binding for a strategy home card: header and content frames, a stock
 * container with five included stock-row bindings, title and subtitle texts, six dividers and a
 * bindable StrategyData that subclasses apply through setStrategy. The constructor also fills
 * alias fields that point at the same objects as the primary fields, so both names reach one
 * shared view or binding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.strategy.StrategyData;

public abstract class ItemStrategyHomeCardBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout headerFrame;
    @NonNull
    public final FrameLayout contentFrame;
    @NonNull
    public final IncludeItemStrategyCardStockBinding includeStock1;
    @NonNull
    public final IncludeItemStrategyCardStockBinding includeStock2;
    @NonNull
    public final IncludeItemStrategyCardStockBinding includeStock3;
    @NonNull
    public final IncludeItemStrategyCardStockBinding includeStock4;
    @NonNull
    public final IncludeItemStrategyCardStockBinding includeStock5;
    @NonNull
    public final LinearLayout stockContainer;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    @NonNull
    public final View divider4;
    @NonNull
    public final View divider5;
    @NonNull
    public final View divider6;

    /**
     * Aliases set in the constructor: bottomFrame is contentFrame, headerLayout is stockContainer
     * and topFrame is headerFrame, the same instances and not copies.
     */
    public final View bottomFrame;
    public final LinearLayout headerLayout;
    public final View topFrame;
    /**
     * stockCard1 to stockCard5 hold the same five included bindings as includeStock1 to
     * includeStock5, in the same order.
     */
    public final IncludeItemStrategyCardStockBinding stockCard1, stockCard2, stockCard3, stockCard4, stockCard5;
    protected ItemStrategyHomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout headerFrame, FrameLayout contentFrame
        , IncludeItemStrategyCardStockBinding includeStock1, IncludeItemStrategyCardStockBinding includeStock2
        , IncludeItemStrategyCardStockBinding includeStock3, IncludeItemStrategyCardStockBinding includeStock4
        , IncludeItemStrategyCardStockBinding includeStock5, LinearLayout stockContainer, LinearLayout contentLayout
        , TextView titleText, TextView subtitleText, View divider1, View divider2, View divider3
        , View divider4, View divider5, View divider6) {
        // _localFieldCount goes straight to ViewDataBinding, which sizes its observable
        // registration slots from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerFrame = headerFrame;
        this.contentFrame = contentFrame;
        this.includeStock1 = includeStock1;
        this.includeStock2 = includeStock2;
        this.includeStock3 = includeStock3;
        this.includeStock4 = includeStock4;
        this.includeStock5 = includeStock5;
        this.stockContainer = stockContainer;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
        this.divider4 = divider4;
        this.divider5 = divider5;
        this.divider6 = divider6;
        // The aliases read the primary final fields through this, so those fields must be assigned
        // first; the compiler rejects the reverse order.
        this.bottomFrame = this.contentFrame;
        this.headerLayout = this.stockContainer;
        this.topFrame = this.headerFrame;
        this.stockCard1 = includeStock1;
        this.stockCard2 = includeStock2;
        this.stockCard3 = includeStock3;
        this.stockCard4 = includeStock4;
        this.stockCard5 = includeStock5;
    }

    @Bindable
    protected StrategyData strategy;

    /**
     * Abstract, so each concrete binding decides how a strategy, which may be null, is stored and
     * applied.
     */
    public abstract void setStrategy(@Nullable StrategyData strategy);

}
