package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

/**
 * Abstract binding for a sector row. It holds the bindable goods plus the container and divider
 * views.
 */
public abstract class ItemSectorBinding extends ViewDataBinding {

    /** The goods. */
    @Bindable
    protected Goods goods;

    /** The container layout. */
    @NonNull
    public final RelativeLayout containerLayout;

    /** The divider view. */
    @NonNull
    public final View dividerView;

    /**
     * Instantiates a new item sector binding.
     *
     * @param localFieldCount the local field count
     * @param containerLayout the container layout
     * @param dividerView the divider view
     */
    protected ItemSectorBinding(Object _bindingComponent, View _root, int localFieldCount, RelativeLayout containerLayout, View dividerView) {
        super(_bindingComponent, _root, localFieldCount);
        this.containerLayout = containerLayout;
        this.dividerView = dividerView;
    }
}
