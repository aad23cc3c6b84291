/*
 * Declares the view references and the bindable dayIndex of a calendar header item; a concrete
 * subclass supplies the binding logic that keeps them in step.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderHgtFundFlowGoodsCalendarBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivIcon;

    /**
     * Observable day index the header shows; subclasses read it when binding.
     */
    @Bindable
    protected ObservableInt dayIndex;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final TextView tvDate;

    protected HeaderHgtFundFlowGoodsCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, ConstraintLayout clRoot, TextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = ivIcon;
        this.clRoot = clRoot;
        this.tvDate = tvDate;
    }

    /**
     * HeaderHgtFundFlowGoodsCalendarBindingImpl observes the given value and rebuilds the date
     * text whenever it changes.
     */
    public abstract void setDayIndex(@Nullable ObservableInt dayIndex);

}
