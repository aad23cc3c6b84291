/*
 * Base for the recommended-goods row binding: it holds the icon view and four bindable values
 * (goods, label text, selected state, dash flag), which ItemOptionRecommendBindingImpl's setters
 * store and its binding pass reads.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemOptionRecommendBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView icon;
    @Bindable
    protected cn.galvizo.acg.share.model.Goods mGoods;
    @Bindable
    protected String mText;
    @Bindable
    protected boolean mSelected;
    @Bindable
    protected boolean mShowDash;

    protected ItemOptionRecommendBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView icon
        ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
    }
}
