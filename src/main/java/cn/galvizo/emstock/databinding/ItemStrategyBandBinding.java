/*
 * Holds the image, container, divider and title views of a FilterItem layout, plus the item they
 * show. The views are fixed at construction; ItemStrategyBandBindingImpl sets the item and binds
 * it.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.act.strategyradar.filt.FilterItem;

public abstract class ItemStrategyBandBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView title;
    /**
     * Marked bindable so that a change of the item can be announced to property listeners.
     */
    @Bindable
    protected FilterItem mItem;

    protected ItemStrategyBandBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout container, View divider, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.container = container;
        this.divider = divider;
        this.title = title;
    }
}
