/*
 * Declares the views and bindable inputs of a row showing a PzChance entry: an icon, title and
 * subtitle text, and four included stock rows, each with its own ItemL2ChancePzStockBinding. A
 * subclass implements the three setters, which take the chance, a show-selected flag and an index.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.l2.PzChance;

public abstract class ItemL2ChancePzBinding extends ViewDataBinding {
    @Bindable
    protected PzChance mChance;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitleText;
    /**
     * Each included layout is exposed as its own binding object, so a stock row's views are
     * reached through these fields, not directly from the root.
     */
    @NonNull
    public final ItemL2ChancePzStockBinding stockFirst;
    @NonNull
    public final ItemL2ChancePzStockBinding stockFourth;
    @NonNull
    public final ItemL2ChancePzStockBinding stockSecond;
    @NonNull
    public final ItemL2ChancePzStockBinding stockThird;
    @Bindable
    protected boolean mShowSelected;
    @NonNull
    public final TextView titleText;
    @Bindable
    protected int mIndex;

    /**
     * Arguments come in the order icon, the four stock rows, title, subtitle, which differs from
     * the field declaration order; a subclass must pass them in this sequence.
     */
    protected ItemL2ChancePzBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, ItemL2ChancePzStockBinding stockFirst, ItemL2ChancePzStockBinding stockSecond, ItemL2ChancePzStockBinding stockThird, ItemL2ChancePzStockBinding stockFourth, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.stockFirst = stockFirst;
        this.stockSecond = stockSecond;
        this.stockThird = stockThird;
        this.stockFourth = stockFourth;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setChance(@Nullable PzChance chance);

    public abstract void setShowSelected(boolean showSelected);

    public abstract void setIndex(int index);
}
