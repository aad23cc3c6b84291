/*
 * Abstract binding for a selectable recommendation row. It exposes six views (check box, icon,
 * container, title, value and subtitle) as public final fields so adapter code can reach them
 * directly. It also holds bindable item and position properties whose setters a subclass
 * implements.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.fund.my.FundMyRecommendAdapter;
import cn.galvizo.acg.widget.DigitalTextView;

public abstract class ItemFundMyRecommendBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final DigitalTextView valueView;
    @NonNull
    public final TextView subtitleView;
    /**
     * The row's SelectableItem, set through setItem.
     */
    @Bindable
    protected FundMyRecommendAdapter.SelectableItem item;
    /**
     * The adapter position, set through setPosition; as an int it defaults to 0 until set.
     */
    @Bindable
    protected int position;

    /**
     * The view references are assigned once here and never change for the life of the binding.
     */
    protected ItemFundMyRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox checkBox, ImageView icon, FrameLayout container, TextView titleView, DigitalTextView valueView
            , TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.valueView = valueView;
        this.subtitleView = subtitleView;
    }

    public abstract void setPosition(int position);

    public abstract void setItem(@Nullable FundMyRecommendAdapter.SelectableItem item);


}
