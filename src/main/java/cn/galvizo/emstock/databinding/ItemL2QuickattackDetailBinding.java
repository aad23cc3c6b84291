/*
 * Declares an abstract item binding with one public root LinearLayout and a bindable Goods; a
 * subclass passes in the view and implements setGoods to store the value.
 */
package cn.galvizo.emstock.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.galvizo.acg.share.model.Goods;

public abstract class ItemL2QuickattackDetailBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @Bindable
    protected Goods goods;

    protected ItemL2QuickattackDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      LinearLayout rootLayout
                                     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }

    public abstract void setGoods(@Nullable Goods goods);
}
