/*
 * Base binding type for a row holding a DashView and an ImageView. Both are public final fields,
 * set once in the constructor, which also passes the observed field count up to ViewDataBinding.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.widget.DashView;

public abstract class ItemMarketYdBottomBinding extends ViewDataBinding {

    @NonNull
    public final DashView dashView;
    @NonNull
    public final ImageView imageView;

    protected ItemMarketYdBottomBinding(Object bindingComponent, View root, int localFieldCount, DashView dashView, ImageView imageView) {
        super(bindingComponent, root, localFieldCount);
        this.dashView = dashView;
        this.imageView = imageView;
    }
}
