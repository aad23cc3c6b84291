/*
 * Declares a settings row with an icon view, a title view and two bindable values, a title string
 * and an icon drawable; the concrete subclass supplies the views and implements both setters,
 * which store the value and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeSettingItemBinding extends ViewDataBinding {
    @Bindable
    protected String title;

    @NonNull
    public final ImageView iconView;

    @Bindable
    protected Drawable icon;

    @NonNull
    public final TextView titleView;

    /**
     * The two views are stored as they are given; _localFieldCount sets how many observables the
     * subclass may register.
     */
    protected IncludeSettingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
    }
    public abstract void setTitle(@Nullable String title);

    public abstract void setIcon(@Nullable Drawable icon);

}
