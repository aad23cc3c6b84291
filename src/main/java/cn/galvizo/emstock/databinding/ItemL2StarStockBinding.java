/*
 * Declares the abstract binding for a star-stock list row. It exposes four views for direct access
 * and holds the bindable row position and StarItem, whose abstract setters the subclass implements
 * to mark dirty bits and schedule a rebind.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.market.l2.chance.star.L2StarAdapter;
import cn.galvizo.acg.widget.EllipsizeEndTextView;

public abstract class ItemL2StarStockBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final EllipsizeEndTextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected int position;
    @Bindable
    protected L2StarAdapter.StarItem item;

    /**
     * The subclass passes in views it has already located; _localFieldCount is the number of
     * observable slots it will register.
     */
    protected ItemL2StarStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout contentLayout, LinearLayout rightLayout, EllipsizeEndTextView titleText, TextView
                                             subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.rightLayout = rightLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setPosition(int value);

    public abstract void setItem(@Nullable L2StarAdapter.StarItem value);

}
