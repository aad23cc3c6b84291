/*
 * Declares the view references and the model slot for the Act3min search layout binding. A
 * concrete subclass passes the five views through the constructor and implements setViewModel, so
 * the fields are fixed once built.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.stock3minSearch.Stock3MinTipsModel;
import cn.galvizo.sky.libs.bar.TitleBar;

public abstract class Act3minSearchBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final View divider;

    /**
     * Holds the current Stock3MinTipsModel, possibly null; the subclass reads it when it executes
     * bindings.
     */
    @Bindable
    protected Stock3MinTipsModel mViewModel;

    protected Act3minSearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout frameLayout, TitleBar titleBar, TextView titleText, ImageView icon
        , View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameLayout = frameLayout;
        this.titleBar = titleBar;
        this.titleText = titleText;
        this.icon = icon;
        this.divider = divider;
    }

    public abstract void setViewModel(@Nullable Stock3MinTipsModel viewModel);
}
