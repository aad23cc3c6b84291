/*
 * Declares the binding for a row showing a StarStock, with three public text views (rankText,
 * valueText, changeText) and two boolean inputs, dimmed and highlighted; the subclass supplies the
 * setters and the binding logic.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.data.protocol.webapi.l2.StarStock;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemL2ChanceRenqiBinding extends ViewDataBinding {
    @NonNull
    public final TextView rankText;
    @NonNull
    public final DigitalTextView valueText;
    @NonNull
    public final DigitalTextView changeText;
    // variables
    @Bindable
    protected boolean mDimmed;
    @Bindable
    protected boolean mHighlighted;
    @Bindable
    protected StarStock mStarStock;

    /**
     * The subclass passes the three views in already cast, and they are stored as public final
     * fields so callers can reach them directly.
     */
    protected ItemL2ChanceRenqiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView rankText
        , DigitalTextView valueText
        , DigitalTextView changeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankText = rankText;
        this.valueText = valueText;
        this.changeText = changeText;
    }
    public abstract void setDimmed(boolean Dimmed);
    public abstract void setHighlighted(boolean Highlighted);
    public abstract void setStarStock(@Nullable StarStock StarStock);
}
