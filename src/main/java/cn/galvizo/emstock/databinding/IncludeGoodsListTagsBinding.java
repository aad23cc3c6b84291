/*
 * Holds three tag text views and a bindable Goods for a goods list layout; the constructor stores
 * the views that a concrete subclass passes in, and that subclass must implement setGoods.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class IncludeGoodsListTagsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView firstTag;
    @NonNull
    public final android.widget.TextView secondTag;
    @NonNull
    public final android.widget.TextView thirdTag;
    @Bindable
    protected Goods mGoods;

    /**
     * Takes the three TextViews in first, second, third order; passing them in another order would
     * change which field refers to which view.
     */
    protected IncludeGoodsListTagsBinding(Object localObject, View view, int viewId, android.widget.TextView FirstTag, android.widget.TextView SecondTag, android.widget.TextView ThirdTag) {
        super(localObject, view, viewId);
        this.firstTag = FirstTag;
        this.secondTag = SecondTag;
        this.thirdTag = ThirdTag;
    }

    public abstract void setGoods(@Nullable Goods Goods);

}
